/*
 * Same seven-id layout as ChannelIds with every value 5 higher, e.g. first 4131 becomes 4136 and
 * fourth 4143 becomes 4148, so the fifth and seventh still fall below the fourth and sixth.
 */
package blob.packet;

import blob.channel.ChannelTable;

public final class ChannelIdsAlt extends ChannelTable {
	@Override
	public final int getFirstId() {
		return 4136;
	}

	@Override
	public final int getThirdId() {
		return 4138;
	}

	@Override
	public final int getSecondId() {
		return 4137;
	}

	@Override
	public final int getFourthId() {
		return 4148;
	}

	@Override
	public final int getFifthId() {
		return 4144;
	}

	@Override
	public final int getSixthId() {
		return 4149;
	}

	@Override
	public final int getSeventhId() {
		return 4145;
	}
}

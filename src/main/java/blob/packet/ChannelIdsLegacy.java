/*
 * Same seven-id layout as ChannelIds with every value 26 higher, e.g. first 4131 becomes 4157 and
 * sixth 4144 becomes 4170; the gaps between getters stay the same.
 */
package blob.packet;

import blob.channel.ChannelTable;

public final class ChannelIdsLegacy extends ChannelTable {
	@Override
	public final int getFirstId() {
		return 4157;
	}

	@Override
	public final int getThirdId() {
		return 4159;
	}

	@Override
	public final int getSecondId() {
		return 4158;
	}

	@Override
	public final int getFourthId() {
		return 4169;
	}

	@Override
	public final int getFifthId() {
		return 4165;
	}

	@Override
	public final int getSixthId() {
		return 4170;
	}

	@Override
	public final int getSeventhId() {
		return 4166;
	}
}

/*
 * Seven constant ids for ChannelTable. The values do not follow getter order: first to third are
 * 4131 to 4133, while the fifth (4139) and seventh (4140) fall below the fourth (4143) and sixth
 * (4144).
 */
package blob.packet;

import blob.channel.ChannelTable;

public final class ChannelIds extends ChannelTable {
	@Override
	public final int getFirstId() {
		return 4131;
	}

	@Override
	public final int getThirdId() {
		return 4133;
	}

	@Override
	public final int getSecondId() {
		return 4132;
	}

	@Override
	public final int getFourthId() {
		return 4143;
	}

	@Override
	public final int getFifthId() {
		return 4139;
	}

	@Override
	public final int getSixthId() {
		return 4144;
	}

	@Override
	public final int getSeventhId() {
		return 4140;
	}
}

package blob.console;

import blob.channel.ChannelType;

/** The order of a console's channels: a channel's position counts the channels of the types before its own. */
public final class ChannelLayout {
	private final ChannelType[] types;

	public ChannelLayout(ChannelType... types) {
		this.types = types;
	}

	public int indexOf(ChannelType type, int index) {
		int base = 0;
		for (ChannelType t : types) {
			if (t == type) {
				return base + index;
			}
			base += t.size;
		}
		return -1;
	}
}

package blob.channel;

import blob.processing.Processor;
import blob.strip.StripGroup;

// a channel of the engine: its type and index, its processor (if any) and its strips' groups
public class Channel {
	public final Info info;
	public final Processor processor;
	private final StripGroup[] stripGroups;

	public Channel(Info info, Processor processor, StripGroup... stripGroups) {
		this.info = info;
		this.processor = processor;
		this.stripGroups = stripGroups;
	}

	public StripGroup[] getStripGroups() {
		return stripGroups;
	}

	public static final class Info {
		public final ChannelType type;
		public final int index;

		public Info(ChannelType type, int index) {
			this.type = type;
			this.index = index;
		}
	}
}

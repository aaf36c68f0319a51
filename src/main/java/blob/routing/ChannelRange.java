package blob.routing;

/** A named run of the mixer's channels: count channels from start. */
public class ChannelRange {
	public final String name;
	public int start, count;

	public ChannelRange(String name, int start, int count) {
		this.name = name;
		this.start = start;
		this.count = count;
	}

	public ChannelRange(ChannelRange other) {
		this(other.name, other.start, other.count);
	}
}

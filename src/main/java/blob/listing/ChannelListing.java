package blob.listing;

import blob.channel.Channel;

// what a listing shows of one channel
public abstract class ChannelListing {
	public final Channel channel;
	public final int index;

	protected ChannelListing(Channel channel, int index) {
		this.channel = channel;
		this.index = index;
	}
}

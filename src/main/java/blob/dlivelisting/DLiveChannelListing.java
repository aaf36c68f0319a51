/*
 * A channel listing for a channel at an index that also holds a mixer engine; the base takes the
 * channel and the index.
 */
package blob.dlivelisting;

import blob.channel.Channel;
import blob.listing.ChannelListing;
import blob.mixer.MixerEngine;

public final class DLiveChannelListing extends ChannelListing {
	public final MixerEngine engine;

	public DLiveChannelListing(MixerEngine engine, Channel channel, int index) {
		super(channel, index);
		this.engine = engine;
	}
}

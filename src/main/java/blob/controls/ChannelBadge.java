/*
 * A view that keeps a reference to one channel; setChannel replaces it, and the field can also be
 * set directly.
 */
package blob.controls;

import blob.channels.Channel;
import blob.context.UiContext;
import blob.view.View;

/** Shows a channel's name. */
public class ChannelBadge extends View {
	public Channel channel;

	public ChannelBadge(UiContext context) {
		super(context);
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}
}

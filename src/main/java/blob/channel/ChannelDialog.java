package blob.channel;

import blob.channels.Channel;
import blob.context.UiContext;
import blob.state.MixerState;
import blob.view.View;

/** A channel's panel opened on one of its views. */
public class ChannelDialog extends View {
	public final Channel channel;
	public final MixerState<?> state;
	public final int view;

	public ChannelDialog(UiContext context, Channel channel, MixerState<?> state, int view) {
		super(context);
		this.channel = channel;
		this.state = state;
		this.view = view;
	}

	public void open() {
		context.showDialog(this);
	}
}

package blob.strips;

import blob.context.UiContext;
import blob.strippanels.ChannelStrip;
import blob.view.View;

/** A strip of a channel: it shows the channel's strip panel. */
public class StripView extends View {
	public final ChannelStrip strip;

	public StripView(UiContext context) {
		super(context);
		strip = new ChannelStrip(context);
	}

	@Override
	public void layoutChildren() {
		strip.setBounds(x, y, width, height);
	}
}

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

	// a tap no child view takes goes to the strip panel
	@Override
	public boolean touchDown(float px, float py, int button) {
		return super.touchDown(px, py, button) || strip.touchDown(px, py, button);
	}

	@Override
	public void touchUp(float px, float py, int button) {
		super.touchUp(px, py, button);
		strip.touchUp(px, py, button);
	}
}

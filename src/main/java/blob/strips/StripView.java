package blob.strips;

import blob.context.UiContext;
import blob.view.View;

/** A strip of a channel. */
public class StripView extends View {

	public StripView(UiContext context) {
		super(context);
	}
}

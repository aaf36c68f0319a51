package blob.decor;

import blob.context.UiContext;
import blob.view.View;

/** A thin line between views. */
public class Divider extends View {

	public Divider(UiContext context) {
		super(context);
		prefHeight = 1f;
	}
}

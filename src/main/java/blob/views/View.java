package blob.views;

import blob.context.UiContext;

/** A view a window shows that tools can act on while it has the focus. */
public abstract class View extends blob.view.View {
	protected View(UiContext context) {
		super(context);
	}
}

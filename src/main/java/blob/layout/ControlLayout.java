package blob.layout;

import blob.context.UiContext;
import blob.view.View;

/** The layout of a control widget. */
public class ControlLayout extends View {

	public ControlLayout(UiContext context) {
		super(context);
	}
}

package blob.custom;

import blob.context.UiContext;
import blob.layout.ControlLayout;

/** The layout of a button widget. */
public class ButtonLayout extends ControlLayout {

	public ButtonLayout(UiContext context) {
		super(context);
	}
}

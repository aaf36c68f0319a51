package blob.custom;

import blob.context.UiContext;
import blob.layout.ControlLayout;

/** The layout of a fader widget. */
public class FaderLayout extends ControlLayout {

	public FaderLayout(UiContext context) {
		super(context);
	}
}

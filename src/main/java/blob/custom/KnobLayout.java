package blob.custom;

import blob.context.UiContext;
import blob.layout.ControlLayout;

/** The layout of a knob widget. */
public class KnobLayout extends ControlLayout {

	public KnobLayout(UiContext context) {
		super(context);
	}
}

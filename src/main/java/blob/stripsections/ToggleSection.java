package blob.stripsections;

import blob.app.Context;
import blob.layout.Layout;
import blob.view.Element;
import blob.widgets.Container;

/** A part of a strip holding toggles, in the layout it makes. */
public abstract class ToggleSection extends Container {

	protected ToggleSection(Context<?> context) {
		super(context);
	}

	public abstract Layout createLayout();

	@Override
	public Element buildContent() {
		return createLayout();
	}
}

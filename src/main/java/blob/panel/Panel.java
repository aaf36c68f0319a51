package blob.panel;

import blob.app.Context;
import blob.view.Element;
import blob.widgets.Container;

/** A page's container: it lays its children out in layoutChildren(). */
public class Panel extends Container {

	public Panel(Context<?> context) {
		super(context);
	}

	public void add(Element child) {
		addChild(child);
	}

	@Override
	public void layout() {
		layoutChildren();
	}

	public void layoutChildren() {}
}

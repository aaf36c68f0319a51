/*
 * Container whose first child is its title label; every later child goes into one row beneath it.
 */
package blob.groups;

import blob.app.Context;
import blob.headers.HeaderLabel;
import blob.layout.BorderLayout;
import blob.layout.GridLayout;
import blob.ui.Metrics;
import blob.view.Element;
import blob.widgets.Container;

/** A title over the children added after it, in a row. */
public class TitledGroup extends Container {
	protected final HeaderLabel title;

	public TitledGroup(Context<?> context, String title) {
		super(context);
		this.title = new HeaderLabel(context, title);
		addChild(this.title);
	}

	@Override
	public Element buildContent() {
		GridLayout row = new GridLayout(0, Metrics.spacing);
		// Skipping index 0, the title the constructor added, leaves only the row's children; zero
		// columns keep them in one row.
		for (Element e : children.subList(1, children.size()))
			row.add(e);
		BorderLayout layout = new BorderLayout(Metrics.spacing);
		layout.setTop(title);
		layout.center = row;
		return layout;
	}
}

/*
 * Holds a title and child views; its layout is a fresh row node built from every child in order,
 * using the shared spacing metric for both row arguments.
 */
package blob.containers;

import blob.ui.Metrics;
import blob.context.UiContext;
import blob.flow.RowLayout;
import blob.geometry.LayoutNode;
import blob.view.View;
import blob.widgets.CompositeView;

/** A titled box laying its views out in a row. */
public class TitledGroup extends CompositeView {
	/**
	 * Stored only; buildLayout does not place the title in the row.
	 */
	public final String title;

	public TitledGroup(UiContext context, String title) {
		super(context);
		this.title = title;
	}

	@Override
	public LayoutNode buildLayout() {
		RowLayout row = new RowLayout(Metrics.spacing, Metrics.spacing);
		for (View v : children)
			row.add(v);
		return row.build();
	}
}

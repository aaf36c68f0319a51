/*
 * Lays out and sizes itself from the node buildLayout returns, which is rebuilt on every layout
 * and size query. On null, as returned here, it places nothing and falls back to the view's
 * default preferred size.
 */
package blob.widgets;

import blob.context.UiContext;
import blob.geometry.LayoutNode;
import blob.view.View;

/** A view of views, laid out by the layout buildLayout() gives. */
public class CompositeView extends View {

	public CompositeView(UiContext context) {
		super(context);
	}

	public LayoutNode buildLayout() {
		return null;
	}

	@Override
	public void layoutChildren() {
		LayoutNode layout = buildLayout();
		if (layout != null)
			layout.place(x, y, width, height);
	}

	@Override
	public float prefWidth() {
		LayoutNode layout = buildLayout();
		return layout != null ? layout.prefWidth() : super.prefWidth();
	}

	@Override
	public float prefHeight() {
		LayoutNode layout = buildLayout();
		return layout != null ? layout.prefHeight() : super.prefHeight();
	}
}

package blob.grid;

import blob.context.UiContext;

/** A grid of views that flow in rows. */
public class FlowGrid extends Grid {

	public FlowGrid(UiContext context) {
		super(context);
	}
}

package blob.grid;

import blob.context.UiContext;
import blob.view.View;

/** Holds views laid out elsewhere, in the order they are registered. */
public abstract class Grid extends View {

	protected Grid(UiContext context) {
		super(context);
	}

	public void register(View view) {
		add(view);
	}
}

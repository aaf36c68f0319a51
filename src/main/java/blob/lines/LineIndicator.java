/*
 * Fills its bounds as a mark when it is visible and its line is nonzero; setLine changes what the
 * next draw shows.
 */
package blob.lines;

import blob.app.Context;
import blob.model.ItemContext;
import blob.render.Renderer;
import blob.widgets.Widget;

/** The line mark beside an item: none for line 0. */
public class LineIndicator extends Widget {
	public final ItemContext<?> itemContext;
	public int line;

	public LineIndicator(Context<?> context, ItemContext<?> itemContext) {
		super(context);
		this.itemContext = itemContext;
	}

	public void setLine(int line) {
		this.line = line;
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		if (visible && line != 0)
			renderer.fill(x, y, width, height);
	}
}

/*
 * Widget whose plot area is filled with the renderer's current color on draw. With labels, layout
 * shifts the plot area right and shortens it at the bottom by four paddings each, leaving a strip
 * for axis labels; bind only stores the item context.
 */
package blob.graphs;

import blob.app.Context;
import blob.model.ItemContext;
import blob.render.Renderer;
import blob.ui.Metrics;
import blob.view.Element;
import blob.widgets.Widget;

/** A graph of a response: its plot area inset for axis labels if it has them. */
public class GraphView extends Widget {
	public final Element plotArea = new Element();
	private final boolean labels;
	private ItemContext<?> itemContext;

	public GraphView(Context<?> context, boolean labels) {
		super(context);
		this.labels = labels;
	}

	public void bind(ItemContext<?> itemContext) {
		this.itemContext = itemContext;
	}

	@Override
	public void layout() {
		float inset = labels ? Metrics.padding * 4 : 0;
		plotArea.setBounds(x + inset, y, width - inset, height - inset);
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		renderer.fill(plotArea.x, plotArea.y, plotArea.width, plotArea.height);
	}
}

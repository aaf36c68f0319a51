/*
 * A shared base for line layouts that holds the ordered nodes, the outer padding and the gap
 * between nodes, leaving measurement and placement to subclasses; build returns the layout itself.
 */
package blob.flow;

import blob.geometry.LayoutNode;

import java.util.ArrayList;
import java.util.List;

/** Nodes in a line, spaced and padded. */
public abstract class LinearLayout implements LayoutNode {
	protected final List<LayoutNode> items = new ArrayList<>();
	protected final float padding, spacing;

	protected LinearLayout(float padding, float spacing) {
		this.padding = padding;
		this.spacing = spacing;
	}

	public void add(LayoutNode node) {
		items.add(node);
	}

	public LayoutNode build() {
		return this;
	}
}

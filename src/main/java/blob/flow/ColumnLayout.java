/*
 * A column where rows and footers keep their preferred heights at the bottom, each preceded by
 * spacing, while the optional header absorbs whatever height remains above them.
 */
package blob.flow;

import blob.geometry.LayoutNode;

import java.util.ArrayList;
import java.util.List;

/** A header filling the top, then the added nodes and footers at their preferred heights. */
public class ColumnLayout implements LayoutNode {
	public LayoutNode header;
	private final List<LayoutNode> rows = new ArrayList<>();
	private final List<LayoutNode> footers = new ArrayList<>();
	private final float spacing;

	public ColumnLayout(float spacing) {
		this.spacing = spacing;
	}

	public void add(LayoutNode node) {
		rows.add(node);
	}

	public void addFooter(LayoutNode node) {
		footers.add(node);
	}

	public LayoutNode build() {
		return this;
	}

	/**
	 * Rows come first, then footers, so footers always sit beneath every row.
	 */
	private List<LayoutNode> below() {
		List<LayoutNode> all = new ArrayList<>(rows);
		all.addAll(footers);
		return all;
	}

	@Override
	public float prefWidth() {
		float w = header != null ? header.prefWidth() : 0;
		for (LayoutNode n : below())
			w = Math.max(w, n.prefWidth());
		return w;
	}

	@Override
	public float prefHeight() {
		float h = header != null ? header.prefHeight() : 0;
		for (LayoutNode n : below())
			h += spacing + n.prefHeight();
		return h;
	}

	@Override
	public void place(float x, float y, float width, float height) {
		float rest = 0;
		for (LayoutNode n : below())
			rest += spacing + n.prefHeight();
		if (header != null)
			header.place(x, y, width, Math.max(0, height - rest));
		// Example: height 100, spacing 2 and two nodes of 10 give rest 24, header height 76, and
		// nodes at y+78 and y+90. If rest exceeds the height, the header gets 0 and the nodes
		// overflow downward.
		float cy = y + Math.max(0, height - rest);
		for (LayoutNode n : below()) {
			cy += spacing;
			n.place(x, cy, width, n.prefHeight());
			cy += n.prefHeight();
		}
	}
}

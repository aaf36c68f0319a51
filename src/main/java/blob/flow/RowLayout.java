/*
 * Measures a row as the sum of widths plus gaps and padding, and its height as the tallest node
 * plus padding.
 */
package blob.flow;

import blob.geometry.LayoutNode;

/** Nodes left to right at their preferred widths; the last one takes what is left. */
public class RowLayout extends LinearLayout {

	public RowLayout(float padding, float spacing) {
		super(padding, spacing);
	}

	@Override
	public float prefWidth() {
		// Gaps fall only between nodes: three nodes of width 10 with padding 2 and spacing 3 give
		// 4 + 6 + 30 = 40.
		float w = 2 * padding + spacing * Math.max(0, items.size() - 1);
		for (LayoutNode n : items)
			w += n.prefWidth();
		return w;
	}

	@Override
	public float prefHeight() {
		float h = 0;
		for (LayoutNode n : items)
			h = Math.max(h, n.prefHeight());
		return h + 2 * padding;
	}

	@Override
	public void place(float x, float y, float width, float height) {
		float cx = x + padding, end = x + width - padding;
		for (int i = 0; i < items.size(); i++) {
			LayoutNode n = items.get(i);
			float w = i == items.size() - 1 ? Math.max(0, end - cx) : n.prefWidth();
			n.place(cx, y + padding, w, height - 2 * padding);
			cx += w + spacing;
		}
	}
}

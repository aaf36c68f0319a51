/*
 * Lays out three nodes in a column, where top and separator may be null and body is required;
 * build returns the node itself.
 */
package blob.flow;

import blob.geometry.LayoutNode;

/** A top node, a separator under it, and a body filling the rest inset by bodyPadding. */
public class BorderLayout implements LayoutNode {
	private final LayoutNode top, separator, body;
	public int separatorStyle; // 1: a one-pixel line whatever the separator's own height
	public float bodyPadding;

	public BorderLayout(LayoutNode top, LayoutNode separator, LayoutNode body) {
		this.top = top;
		this.separator = separator;
		this.body = body;
	}

	public LayoutNode build() {
		return this;
	}

	private float topHeight() {
		return top != null ? top.prefHeight() : 0;
	}

	private float separatorHeight() {
		// Style 1 forces one pixel; otherwise it is the separator's own preferred height, or 0
		// when there is no separator.
		return separator == null ? 0 : separatorStyle == 1 ? 1 : separator.prefHeight();
	}

	@Override
	public float prefWidth() {
		return Math.max(top != null ? top.prefWidth() : 0, body.prefWidth() + 2 * bodyPadding);
	}

	@Override
	public float prefHeight() {
		return topHeight() + separatorHeight() + body.prefHeight() + 2 * bodyPadding;
	}

	@Override
	public void place(float x, float y, float width, float height) {
		float cy = y;
		if (top != null)
			top.place(x, cy, width, topHeight());
		cy += topHeight();
		if (separator != null)
			separator.place(x, cy, width, separatorHeight());
		cy += separatorHeight();
		// Example: y 0, height 100, top 20, separator 1 and padding 4 give the body y 25 and
		// height 71; the height is clamped at 0 when too small.
		body.place(x + bodyPadding, cy + bodyPadding, width - 2 * bodyPadding, Math.max(0, y + height - cy - 2 * bodyPadding));
	}
}

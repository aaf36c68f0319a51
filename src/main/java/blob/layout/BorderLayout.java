/*
 * The top sits at the upper edge and the bottom at the lower, each at its preferred height with
 * spacing toward the center, which takes what is left.
 */
package blob.layout;

import blob.view.Element;

/** A top and a bottom at their preferred heights, the center taking the rest. */
public class BorderLayout extends Element {
	private final float spacing;
	private Element top, bottom;
	public Element center;

	public BorderLayout(float spacing) {
		this.spacing = spacing;
	}

	public void setTop(Element top) {
		this.top = top;
	}

	public void setBottom(Element bottom) {
		this.bottom = bottom;
	}

	public Element build() {
		return this;
	}

	@Override
	public void layout() {
		float t = 0, b = 0;
		if (top != null) {
			t = top.prefHeight();
			top.setBounds(x, y, width, t);
			t += spacing;
		}
		if (bottom != null) {
			b = bottom.prefHeight();
			bottom.setBounds(x, y + height - b, width, b);
			b += spacing;
		}
		// Height 100, top 20, bottom 10, spacing 4: the center starts 24 down and gets 62.
		if (center != null)
			center.setBounds(x, y + t, width, height - t - b);
	}
}

/*
 * Splits the width, less spacing, equally among the items and gives every item the full height;
 * the preferred height is the tallest item's.
 */
package blob.layout;

import blob.view.Element;

/** Items side by side, sharing the width equally. */
public class RowLayout extends LinearLayout {

	public RowLayout(int alignment, float spacing) {
		super(spacing);
		this.alignment = alignment;
	}

	@Override
	public void layout() {
		int n = items.size();
		// Width 100, three items, spacing 5: each gets 30, starting at 0, 35 and 70.
		float w = (width - spacing * (n - 1)) / n;
		for (int i = 0; i < n; i++)
			items.get(i).setBounds(x + i * (w + spacing), y, w, height);
	}

	@Override
	public float prefWidth() {
		float w = -spacing;
		for (Element e : items)
			w += e.prefWidth() + spacing;
		return w;
	}

	@Override
	public float prefHeight() {
		float h = 0;
		for (Element e : items)
			h = Math.max(h, e.prefHeight());
		return h;
	}
}

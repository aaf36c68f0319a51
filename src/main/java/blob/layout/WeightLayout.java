/*
 * Splits its own bounds among the added items in proportion to their weights: along x when
 * orientation is 1, and along y for any other value. Items are placed in the order they were
 * added.
 */
package blob.layout;

import blob.view.Element;

import java.util.ArrayList;
import java.util.List;

/** Items sharing the bounds by weight: side by side (orientation 1) or stacked (0). */
public class WeightLayout extends Element {
	private final int orientation;
	private final List<Element> items = new ArrayList<>();
	private final List<Float> weights = new ArrayList<>();

	public WeightLayout(int orientation) {
		this.orientation = orientation;
	}

	public void add(Element item, float weight) {
		items.add(item);
		weights.add(weight);
	}

	public Element build() {
		return this;
	}

	@Override
	public void layout() {
		float total = 0, at = 0;
		for (float w : weights)
			total += w;
		for (int i = 0; i < items.size(); i++) {
			// Each share is the item's fraction of the total weight. For example, weights 1 and 3
			// give shares of 0.25 and 0.75.
			float share = weights.get(i) / total;
			if (orientation == 1)
				items.get(i).setBounds(x + at * width, y, share * width, height);
			else
				items.get(i).setBounds(x, y + at * height, width, share * height);
			// at is the fraction already handed out, so in that example the second item starts at
			// x + 0.25 * width.
			at += share;
		}
	}
}

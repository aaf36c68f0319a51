/*
 * Stacks two elements: the second sits at the bottom at its preferred height, the first takes what
 * remains above, and the preferred height is their sum.
 */
package blob.layout;

import blob.view.Element;

/** The first element over the second, which keeps its preferred height. */
public class SplitLayout extends Element {
	private final Element first, second;

	public SplitLayout(Element first, Element second) {
		this.first = first;
		this.second = second;
	}

	public Element build() {
		return this;
	}

	@Override
	public void layout() {
		float h = second.prefHeight();
		first.setBounds(x, y, width, height - h);
		second.setBounds(x, y + height - h, width, h);
	}

	@Override
	public float prefHeight() {
		return first.prefHeight() + second.prefHeight();
	}
}

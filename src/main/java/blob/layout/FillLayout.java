/*
 * Gives its one element the whole bounds and reports that element's preferred size as its own;
 * wrappers override layout to place it otherwise.
 */
package blob.layout;

import blob.view.Element;

/** One element filling the bounds. */
public class FillLayout extends Element {
	protected final Element content;

	public FillLayout(Element content) {
		this.content = content;
	}

	public Element build() {
		return this;
	}

	@Override
	public void layout() {
		content.setBounds(x, y, width, height);
	}

	@Override
	public float prefWidth() {
		return content.prefWidth();
	}

	@Override
	public float prefHeight() {
		return content.prefHeight();
	}
}

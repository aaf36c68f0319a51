/*
 * Base of list layouts that serves as its own builder: build returns this, so items added later
 * are still laid out.
 */
package blob.layout;

import blob.view.Element;

import java.util.ArrayList;
import java.util.List;

/** A layout of a list of items with spacing between them. */
public abstract class LinearLayout extends Layout implements LayoutBuilder {
	protected final List<Element> items = new ArrayList<>();
	protected float spacing;
	public int alignment;

	protected LinearLayout(float spacing) {
		this.spacing = spacing;
	}

	/**
	 * The range constructor leaves spacing at zero.
	 */
	protected LinearLayout(int mode, int firstId, int size) {
		super(mode, firstId, size);
	}

	@Override
	public void add(Element item) {
		items.add(item);
	}

	@Override
	public Element build() {
		return this;
	}
}

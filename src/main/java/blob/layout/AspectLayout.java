package blob.layout;

import blob.view.Element;

/** An item as large as fits at a width/height ratio; aligned (1 start, 2 center, 3 end) along orientation (0 across, 1 down). */
public class AspectLayout extends Element {
	private final float ratio;
	private Element item;
	public int orientation, alignment;

	public AspectLayout(float ratio) {
		this.ratio = ratio;
	}

	public AspectLayout add(Element item) {
		this.item = item;
		return this;
	}

	public Element build() {
		return this;
	}

	public void setSize(float width, float height) {
		prefWidth = width;
		prefHeight = height;
	}

	@Override
	public void layout() {
		float w = Math.min(width, height * ratio), h = w / ratio;
		float a = alignment == 0 ? .5f : (alignment - 1) / 2f;
		item.setBounds(x + (width - w) * (orientation == 0 ? a : .5f), y + (height - h) * (orientation == 1 ? a : .5f), w, h);
	}
}

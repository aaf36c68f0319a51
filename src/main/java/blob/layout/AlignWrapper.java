package blob.layout;

import blob.view.Element;

/** An element at its preferred size within the bounds: alignment 0 fills, 1 start, 2 center, 3 end. */
public class AlignWrapper extends Element {
	private final Element content;
	public int alignment;

	public AlignWrapper(Element content) {
		this.content = content;
	}

	public Element build() {
		return this;
	}

	@Override
	public void layout() {
		if (alignment == 0) {
			content.setBounds(x, y, width, height);
			return;
		}
		float w = Math.min(width, content.prefWidth()), h = Math.min(height, content.prefHeight());
		content.setBounds(x + (width - w) * (alignment - 1) / 2f, y + (height - h) / 2f, w, h);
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

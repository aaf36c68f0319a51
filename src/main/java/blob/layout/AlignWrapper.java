package blob.layout;

import blob.view.Element;

/** An element at its preferred size within the bounds: alignment 0 fills, 1 start, 2 center, 3 end. */
public class AlignWrapper extends FillLayout {
	public int alignment;

	public AlignWrapper(Element content) {
		super(content);
	}

	@Override
	public void layout() {
		if (alignment == 0) {
			super.layout();
			return;
		}
		float w = Math.min(width, content.prefWidth()), h = Math.min(height, content.prefHeight());
		content.setBounds(x + (width - w) * (alignment - 1) / 2f, y + (height - h) / 2f, w, h);
	}
}

package blob.layout;

import blob.view.Element;

/** An element over a background of the same bounds. */
public class BackgroundWrapper extends Element {
	private final Element content, background;

	public BackgroundWrapper(Element content, Element background) {
		this.content = content;
		this.background = background;
	}

	public Element build() {
		return this;
	}

	@Override
	public void layout() {
		background.setBounds(x, y, width, height);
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

package blob.layout;

import blob.view.Element;

/** An element over a background of the same bounds. */
public class BackgroundWrapper extends FillLayout {
	private final Element background;

	public BackgroundWrapper(Element content, Element background) {
		super(content);
		this.background = background;
	}

	@Override
	public void layout() {
		background.setBounds(x, y, width, height);
		super.layout();
	}
}

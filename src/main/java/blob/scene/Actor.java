package blob.scene;

import blob.view.Element;

/** A built piece of a view: its content takes its bounds. */
public class Actor extends Element {
	public final Element content;

	public Actor(Element content) {
		this.content = content;
	}

	@Override
	public void layout() {
		content.setBounds(x, y, width, height);
	}
}

package blob.layout;

import blob.ui.Metrics;
import blob.view.Element;

/** An element inset by the padding. */
public class PaddingWrapper extends Element {
	private final Element content;

	public PaddingWrapper(Element content) {
		this.content = content;
	}

	public Element build() {
		return this;
	}

	@Override
	public void layout() {
		float p = Metrics.padding;
		content.setBounds(x + p, y + p, width - 2 * p, height - 2 * p);
	}

	@Override
	public float prefWidth() {
		return content.prefWidth() + 2 * Metrics.padding;
	}

	@Override
	public float prefHeight() {
		return content.prefHeight() + 2 * Metrics.padding;
	}
}

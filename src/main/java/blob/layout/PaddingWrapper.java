/*
 * Insets content by one padding on every side and grows its preferred size by two paddings:
 * padding 4 in 100 by 50 bounds leaves 92 by 42.
 */
package blob.layout;

import blob.ui.Metrics;
import blob.view.Element;

/** An element inset by the padding. */
public class PaddingWrapper extends FillLayout {
	public PaddingWrapper(Element content) {
		super(content);
	}

	@Override
	public void layout() {
		float p = Metrics.padding;
		content.setBounds(x + p, y + p, width - 2 * p, height - 2 * p);
	}

	@Override
	public float prefWidth() {
		return super.prefWidth() + 2 * Metrics.padding;
	}

	@Override
	public float prefHeight() {
		return super.prefHeight() + 2 * Metrics.padding;
	}
}

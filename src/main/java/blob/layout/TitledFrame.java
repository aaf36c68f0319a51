/*
 * Builds a fresh element tree on each call: the title above the content, wrapped so the background
 * takes the same full bounds first.
 */
package blob.layout;

import blob.ui.Metrics;
import blob.view.Element;

/** A title over content, both over a background. */
public class TitledFrame {
	private final Element title, background, content;

	public TitledFrame(Element title, Element background, Element content) {
		this.title = title;
		this.background = background;
		this.content = content;
	}

	public Element build() {
		BorderLayout layout = new BorderLayout(Metrics.spacing);
		layout.setTop(title);
		layout.center = content;
		return new BackgroundWrapper(layout, background);
	}
}

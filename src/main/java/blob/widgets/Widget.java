package blob.widgets;

import blob.app.Context;
import blob.ui.Metrics;
import blob.view.Element;

/** An element of a window's context. */
public class Widget extends Element {
	public final Context<?> context;

	public Widget(Context<?> context) {
		this.context = context;
		prefWidth = Metrics.unitWidth;
		prefHeight = Metrics.unitHeight;
	}
}

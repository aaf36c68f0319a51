package blob.header;

import blob.context.UiContext;
import blob.view.View;

/** The header over the strips: its views in a row. */
public class HeaderView extends View {

	public HeaderView(UiContext context) {
		super(context);
	}

	@Override
	public void layoutChildren() {
		flow(children, x, y, width);
	}
}

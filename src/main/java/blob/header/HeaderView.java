package blob.header;

import blob.context.UiContext;
import blob.view.View;

/** The header over the strips. */
public class HeaderView extends View {

	public HeaderView(UiContext context) {
		super(context);
	}
}

package blob.widgets;

import blob.context.UiContext;
import blob.view.View;

/** A view listing views of type V. */
public class ListView<V extends View> extends View {

	public ListView(UiContext context) {
		super(context);
	}
}

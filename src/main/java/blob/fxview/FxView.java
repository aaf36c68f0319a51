package blob.fxview;

import blob.context.UiContext;
import blob.view.View;

/** The view of an FX unit in a slot of type S. */
public class FxView<S> extends View {

	public FxView(UiContext context) {
		super(context);
	}
}

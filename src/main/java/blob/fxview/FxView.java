package blob.fxview;

import blob.context.UiContext;
import blob.fx.ResizableView;

/** The view of an FX unit in a slot of type S; the user may resize it. */
public class FxView<S> extends ResizableView {

	public FxView(UiContext context) {
		super(context);
	}
}

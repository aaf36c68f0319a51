package blob.fx16;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;

/** The 16T compressor's view (compressor type 4). */
public class Fx16tView extends FxView<FxSlot> {

	public Fx16tView(UiContext context) {
		super(context);
	}
}

package blob.fx16;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;

/** The 16VU compressor's view (compressor type 5). */
public class Fx16vuView extends FxView<FxSlot> {

	public Fx16vuView(UiContext context) {
		super(context);
	}
}

package blob.custom;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;

/** The opto compressor's view (compressor type 6). */
public class OptoView extends FxView<FxSlot> {

	public OptoView(UiContext context) {
		super(context);
	}
}

package blob.fxcomp;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;

/** The bus compressor's view (compressor type 11). */
public class BusCompView extends FxView<FxSlot> {

	public BusCompView(UiContext context) {
		super(context);
	}
}

package blob.custom;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;

/** The Mighty compressor's view (compressor type 9). */
public class MightyView extends FxView<FxSlot> {

	public MightyView(UiContext context) {
		super(context);
	}
}

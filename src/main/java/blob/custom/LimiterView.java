package blob.custom;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;

/** The 76 limiter's view (compressor type 8). */
public class LimiterView extends FxView<FxSlot> {

	public LimiterView(UiContext context) {
		super(context);
	}
}

/*
 * An FX view over an FX slot with no behaviour beyond its base.
 */
package blob.fxcomp;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;

/** The Optotronik's view (compressor type 10). */
public class OptotronikView extends FxView<FxSlot> {

	public OptotronikView(UiContext context) {
		super(context);
	}
}

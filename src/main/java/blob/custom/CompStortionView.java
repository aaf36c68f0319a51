/*
 * An FxView over an FxSlot that only passes its context to the superclass.
 */
package blob.custom;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;

/** The Compstortion's view (compressor type 21). */
public class CompStortionView extends FxView<FxSlot> {

	public CompStortionView(UiContext context) {
		super(context);
	}
}

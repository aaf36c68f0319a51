package blob.dynamics;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;
import blob.options.Option;

/** The channel's own compressor or ducker view, for the FX type options names. */
public class DynamicsView extends FxView<FxSlot> {
	public final Option<String> options;

	public DynamicsView(UiContext context, Option<String> options) {
		super(context);
		this.options = options;
	}
}

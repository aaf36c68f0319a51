package blob.dynamics;

import blob.context.UiContext;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;
import blob.options.Option;

/** The channel's own gate view, for the FX type options names. */
public class GateView extends FxView<FxSlot> {
	public final Option<String> options;

	public GateView(UiContext context, Option<String> options) {
		super(context);
		this.options = options;
	}
}

package blob.overlays;

import blob.app.Context;
import blob.config.Options;
import blob.model.ItemContext;
import blob.widgets.Widget;

/** Over a graph: shown while there is a processor to open the options of. */
public class ToggleOverlay extends Widget {

	public ToggleOverlay(Context<?> context) {
		super(context);
		visible = false;
	}

	public void bind(Options options, ItemContext<?> itemContext) {
		visible = options != null && options.processorState != null;
	}
}

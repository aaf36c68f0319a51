package blob.listitems;

import blob.app.Context;
import blob.config.Options;
import blob.model.ItemContext;
import blob.state.ProcessorState;
import blob.widgets.Container;

/** An item of a list of a channel's processors. */
public abstract class ListItem extends Container {

	protected ListItem(Context<?> context) {
		super(context);
	}

	public abstract void bind(ProcessorState state, Options options, ItemContext<?> itemContext);
}

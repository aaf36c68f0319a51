package blob.processorpanels;

import blob.app.Context;
import blob.widgets.Container;

/** A view of a processor whose state is an S; inactive while the processor is off. */
public abstract class ProcessorView<S> extends Container {

	protected ProcessorView(Context<?> context) {
		super(context);
	}

	public abstract void setInactive(boolean flag);
}

package blob.processorpanels;

import blob.app.Context;

/** A processor shown under the one before it: its header without a title. */
public class SecondaryProcessorGroup extends ProcessorGroup {

	public SecondaryProcessorGroup(Context<?> context) {
		super(context);
		title.setVisible(false);
	}
}

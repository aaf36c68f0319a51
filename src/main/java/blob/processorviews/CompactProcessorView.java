/*
 * Presents a processor as a list item whose single child is a DuoToggleGroup; bind hands that
 * group the options combined with the processor's state, and buildContent returns the group.
 */
package blob.processorviews;

import blob.app.Context;
import blob.config.Options;
import blob.listitems.ListItem;
import blob.model.ItemContext;
import blob.state.ProcessorState;
import blob.strippanels.DuoToggleGroup;
import blob.view.Element;

/** A processor of a list as its header: name, output and input values. */
public class CompactProcessorView extends ListItem {
	/**
	 * Protected so a subclass can move the group into another container.
	 */
	protected final DuoToggleGroup group;

	public CompactProcessorView(Context<?> context) {
		super(context);
		group = new DuoToggleGroup(context);
		addChild(group);
	}

	@Override
	public void bind(ProcessorState state, Options options, ItemContext<?> itemContext) {
		group.bind(options.with(state), itemContext);
	}

	@Override
	public Element buildContent() {
		return group;
	}
}

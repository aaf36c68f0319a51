/*
 * Extends the compact view by wrapping its toggle group in a ProcessorPanel; bind updates the
 * group through super, then the panel with the raw state and options.
 */
package blob.processorviews;

import blob.app.Context;
import blob.config.Options;
import blob.model.ItemContext;
import blob.state.ProcessorState;
import blob.strippanels.DuoToggleGroup;
import blob.strippanels.ProcessorPanel;
import blob.view.Element;

/** A processor of a list as its header with its gate under it. */
public class FullProcessorView extends CompactProcessorView {
	private final ProcessorPanel<DuoToggleGroup> panel;

	public FullProcessorView(Context<?> context) {
		super(context);
		panel = new ProcessorPanel<>(context, group) {};
		// The superclass constructor already added the group, so it is removed here to leave the
		// panel as the item's direct child.
		children.remove(group);
		addChild(panel);
	}

	@Override
	public void bind(ProcessorState state, Options options, ItemContext<?> itemContext) {
		super.bind(state, options, itemContext);
		panel.bind(state, options);
	}

	@Override
	public Element buildContent() {
		return panel;
	}
}

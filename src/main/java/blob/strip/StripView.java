/*
 * A container that holds input and output processor lists built by ProcessorFactory, binds them to
 * the processor lists of the options, and lays out the sections a subclass returns.
 */
package blob.strip;

import blob.app.Context;
import blob.config.Options;
import blob.events.StripEvent;
import blob.layout.GridLayout;
import blob.model.ItemContext;
import blob.processorlists.ProcessorList;
import blob.sections.Section;
import blob.strippanels.ProcessorFactory;
import blob.ui.Metrics;
import blob.widgets.Container;

/** A channel's strip: its visible sections one under another; the input and output sections list its processors. */
public abstract class StripView extends Container {
	public final ProcessorList inputSection, outputSection;

	protected StripView(Context<?> context) {
		super(context);
		inputSection = new ProcessorFactory(context);
		outputSection = new ProcessorFactory(context);
		addChild(inputSection);
		addChild(outputSection);
	}

	public abstract void onEvent(StripEvent event);

	public abstract Section[] getSections();

	/**
	 * Both lists share the same options and item context.
	 */
	public void bind(Options options, ItemContext<?> itemContext) {
		inputSection.bind(options.inputProcessors, options, itemContext);
		outputSection.bind(options.outputProcessors, options, itemContext);
	}

	@Override
	public void layout() {
		// Rebuilt on each layout, so a section's visibility is read afresh; hidden sections get no
		// bounds from this pass.
		GridLayout column = new GridLayout(1, Metrics.spacing);
		for (Section s : getSections())
			if (s.isVisible())
				column.add(s);
		column.setBounds(x, y, width, height);
	}
}

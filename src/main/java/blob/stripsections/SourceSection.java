package blob.stripsections;

import blob.app.Context;
import blob.config.Options;
import blob.layout.GridLayout;
import blob.model.ItemContext;
import blob.ui.Metrics;
import blob.view.Element;
import blob.widgets.Container;

/** The part of a strip that picks the channel's source: its items in a row. */
public abstract class SourceSection extends Container {

	protected SourceSection(Context<?> context) {
		super(context);
	}

	public void bind(Options options, ItemContext<?> itemContext) {}

	/** Adds this section's items to the group, given how many it holds. */
	public abstract void addItems(GridLayout group, int itemCount);

	@Override
	public Element buildContent() {
		GridLayout group = new GridLayout(0, Metrics.spacing);
		addItems(group, children.size());
		return group;
	}
}

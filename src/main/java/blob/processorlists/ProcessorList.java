package blob.processorlists;

import blob.app.Context;
import blob.config.Options;
import blob.layout.GridLayout;
import blob.listitems.ListItem;
import blob.model.ItemContext;
import blob.state.ProcessorState;
import blob.ui.Metrics;
import blob.view.Element;
import blob.widgets.Container;

import java.util.List;

/** A channel's processors, an item each (made by createItem), one under another; hidden while there are none. */
public abstract class ProcessorList extends Container {

	protected ProcessorList(Context<?> context) {
		super(context);
	}

	public abstract ListItem createItem(int index);

	public void bind(List<ProcessorState> states, Options options, ItemContext<?> itemContext) {
		dispose();
		children.clear();
		for (int i = 0; i < states.size(); i++) {
			ListItem item = createItem(i);
			item.bind(states.get(i), options, itemContext);
			addChild(item);
		}
		visible = !states.isEmpty();
	}

	@Override
	public Element buildContent() {
		GridLayout column = new GridLayout(1, Metrics.spacing);
		for (Element e : children)
			column.add(e);
		return column;
	}
}

package blob.processorlists;

import blob.app.Context;
import blob.config.Options;
import blob.filters.FilterState;
import blob.layout.GridLayout;
import blob.listitems.ListItem;
import blob.metering.Meter;
import blob.options.Option;
import blob.model.ItemContext;
import blob.state.ProcessorState;
import blob.strippanels.FilterGroup;
import blob.strippanels.MeterChannel;
import blob.strippanels.SecondaryDuoToggleGroup;
import blob.ui.Metrics;
import blob.view.Element;
import blob.widgets.Container;

import java.util.List;

/** A channel's processors, an item each, one under another; hidden while there are none. */
public abstract class ProcessorList extends Container {

	protected ProcessorList(Context<?> context) {
		super(context);
	}

	public abstract ListItem createItem(int index);

	public void bind(List<ProcessorState> states, Options options, ItemContext<?> itemContext) {
		// Rebinding drops the old items before building new ones.
		dispose();
		children.clear();
		for (int i = 0; i < states.size(); i++)
			addChild(item(i, states, options, itemContext));
		// With an empty list, nothing is added and the list is hidden.
		visible = !states.isEmpty();
	}

	// the state's type picks its panel: a meter shows in a MeterChannel,
	// a filter in a FilterGroup, a processor named as the one before it under that one (SecondaryDuoToggleGroup);
	// any other takes the item createItem makes
	private Element item(int i, List<ProcessorState> states, Options options, ItemContext<?> itemContext) {
		ProcessorState state = states.get(i);
		// The checks run in order: meter, then filter, then repeated name. A meter or filter named
		// like the one before it stays a meter or filter.
		if (state instanceof Meter) {
			MeterChannel meter = new MeterChannel(context, Option.of(state.name));
			meter.bind(state, options, itemContext);
			return meter;
		}
		if (state instanceof FilterState filter) {
			FilterGroup group = new FilterGroup(context);
			group.bind(filter.name, filter.info, options.with(filter), itemContext);
			group.setState(filter.mode);
			return group;
		}
		// The first state is never a duo. With three equal names in a row, the second and third
		// both become duos. A null state falls through to createItem.
		if (state != null && i > 0 && states.get(i - 1) != null && state.name.equals(states.get(i - 1).name)) {
			SecondaryDuoToggleGroup group = new SecondaryDuoToggleGroup(context);
			group.bind(options.with(state), itemContext);
			return group;
		}
		ListItem item = createItem(i);
		item.bind(state, options, itemContext);
		return item;
	}

	@Override
	public Element buildContent() {
		// One column, the items in list order.
		GridLayout column = new GridLayout(1, Metrics.spacing);
		for (Element e : children)
			column.add(e);
		return column;
	}
}

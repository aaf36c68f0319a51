/*
 * A dialog of toggle buttons, one per ORDERS entry, each bound through a SelectionBinding to the
 * "proc" part's order value together with its own index. buildContent stacks every child into a
 * new GridLayout on each layout pass, which the base dialog centres.
 */
package blob.dialogs;

import blob.app.Context;
import blob.binding.Value;
import blob.buttons.ToggleButton;
import blob.config.Options;
import blob.dialog.Dialog;
import blob.keys.StripKeys;
import blob.layout.GridLayout;
import blob.model.ItemContext;
import blob.selection.SelectionBinding;
import blob.ui.Metrics;
import blob.view.Element;

/** Picks the order of a channel's processing (its "proc" part's order value). */
public class OrderDialog extends Dialog {
	public static final String[] ORDERS = { "EQ > Comp", "Comp > EQ" };

	public OrderDialog(Context<?> context, Options options, ItemContext<?> itemContext) {
		super(context);
		setTitle("Order");
		Value<Integer> order = options.registry.find("proc").getBinding(StripKeys.ORDER);
		// Each button is bound with its index in ORDERS, so the array's order decides which index
		// each label stands for; reordering the array changes what each stored order value means.
		for (int i = 0; i < ORDERS.length; i++) {
			ToggleButton item = new ToggleButton(context, ORDERS[i]);
			item.bind(new SelectionBinding(order, i));
			add(item);
		}
	}

	@Override
	public Element buildContent() {
		GridLayout column = new GridLayout(1, Metrics.spacing);
		for (Element e : children)
			column.add(e);
		return column;
	}
}

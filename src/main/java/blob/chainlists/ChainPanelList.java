/*
 * A container that makes one panel per port of a chain through the subclass's createPanel. It
 * binds each panel to its port and index and stacks the panels top to bottom in equal rows.
 */
package blob.chainlists;

import blob.app.Context;
import blob.binding.Binding;
import blob.chainitems.ChainItemPanel;
import blob.model.ItemContext;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.ui.Metrics;
import blob.widgets.Container;

/** A column of item panels (of type T), one a port of a chain. */
public abstract class ChainPanelList<T extends ChainItemPanel> extends Container {

	public ChainPanelList(Context<?> context) {
		super(context);
	}

	public abstract ChainItemPanel createPanel(Context context, Binding<Integer> binding, int index);

	public void setChain(Chain<Port> chain, Binding<Integer> binding, ItemContext<?> itemContext) {
		// Appends to the existing children: panels already added stay, so dispose must run first
		// to replace a chain.
		for (int i = 0; i < chain.items.size(); i++) {
			ChainItemPanel panel = createPanel(context, binding, i);
			panel.bind(chain.items.get(i), chain, i, itemContext);
			addChild(panel);
		}
	}

	@Override
	public void layout() {
		// Rows split the height evenly but never exceed one unit height; e.g. height 300 with 4
		// panels gives rows of 75 when unitHeight is larger. Math.max avoids dividing by zero when
		// there are no children.
		float h = Math.min(Metrics.unitHeight, height / Math.max(1, children.size()));
		for (int i = 0; i < children.size(); i++)
			children.get(i).setBounds(x, y + i * h, width, h);
	}

	/** Disposes the panels and drops them. */
	@Override
	public void dispose() {
		super.dispose();
		children.clear();
	}
}

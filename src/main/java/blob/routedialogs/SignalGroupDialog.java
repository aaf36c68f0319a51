/*
 * Shows one label for each group in a route context, in iteration order; a tap on a label writes
 * its position into the binding and disposes the dialog. buildContent places every child into a
 * GridLayout created with 4 and the default spacing.
 */
package blob.routedialogs;

import blob.app.Context;
import blob.binding.Binding;
import blob.dialog.Dialog;
import blob.labels.Label;
import blob.layout.GridLayout;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.style.Spacing;
import blob.view.Element;

/** Lists the groups of a route context; a tap on one selects its position and closes. */
public class SignalGroupDialog extends Dialog {
	private final Binding<Integer> binding;

	public SignalGroupDialog(Context<?> context, String title, RouteContext<Port> routes, Binding<Integer> binding) {
		super(context);
		this.binding = binding;
		setTitle(title);
		// The stored value is the group's position in iteration, not its chain id: the third group
		// listed writes 2.
		int i = 0;
		for (Chain<Port> chain : routes)
			add(new Item(context, chain.name, i++));
	}

	@Override
	public Element buildContent() {
		GridLayout grid = new GridLayout(4, Spacing.DEFAULT);
		for (Element item : children)
			grid.add(item);
		return grid;
	}

	final class Item extends Label {
		private final int index;

		Item(Context<?> context, String name, int index) {
			super(context, name);
			this.index = index;
		}

		@Override
		public boolean touchDown(float px, float py, int button) {
			// The item passes itself as the source of the change.
			binding.set(index, this);
			SignalGroupDialog.this.dispose();
			return true;
		}
	}
}

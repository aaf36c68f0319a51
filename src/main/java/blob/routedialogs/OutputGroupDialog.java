/*
 * A group picker with no behaviour of its own: it passes its arguments to SignalGroupDialog
 * unchanged.
 */
package blob.routedialogs;

import blob.app.Context;
import blob.binding.Binding;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;

/** Picks a group of outputs. */
public class OutputGroupDialog extends SignalGroupDialog {

	public OutputGroupDialog(Context<?> context, String title, RouteContext<Port> routes, Binding<Integer> binding) {
		super(context, title, routes, binding);
	}
}

/*
 * Label that takes its text from a bound port's display name on bind and on each refresh; without
 * a port, refresh leaves the text alone.
 */
package blob.labels;

import blob.app.Context;
import blob.patchbay.Port;

/** A label showing a port's name. */
public class PortLabel extends Label {
	private Port port;

	public PortLabel(Context<?> context) {
		this(context, "");
	}

	public PortLabel(Context<?> context, String text) {
		super(context, text);
	}

	public void bind(Port port) {
		this.port = port;
		refresh();
	}

	@Override
	public void refresh() {
		if (port != null)
			setText(port.getDisplayName());
	}
}

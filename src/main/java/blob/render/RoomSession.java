/*
 * Component with no members of its own; the constructor only hands the host to Component.
 */
package blob.render;

import blob.core.Component;
import blob.core.ComponentHost;

public final class RoomSession extends Component {
	public RoomSession(ComponentHost host) {
		super(host);
	}
}

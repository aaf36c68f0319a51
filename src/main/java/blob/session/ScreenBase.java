/*
 * An abstract component whose subclasses supply three ids; it keeps no state itself.
 */
package blob.session;

import blob.core.Component;
import blob.core.ComponentHost;

public abstract class ScreenBase extends Component {
	public ScreenBase(ComponentHost host) {
		super(host);
	}

	public abstract int getPrimaryId();

	public abstract int getSecondaryId();

	public abstract int getTertiaryId();
}

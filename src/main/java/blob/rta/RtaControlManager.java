/*
 * An abstract component that only passes its owner host to the Component constructor.
 */
package blob.rta;

import blob.core.Component;
import blob.core.ComponentHost;

public abstract class RtaControlManager extends Component {
	public RtaControlManager(ComponentHost owner) {
		super(owner);
	}
}

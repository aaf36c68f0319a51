/*
 * An abstract component that only passes its owner host to the Component constructor.
 */
package blob.scene;

import blob.core.Component;
import blob.core.ComponentHost;

public abstract class SceneManager extends Component {
	public SceneManager(ComponentHost owner) {
		super(owner);
	}
}

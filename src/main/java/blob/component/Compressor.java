package blob.component;

import blob.core.Component;
import blob.node.Node;

public abstract class Compressor extends Component {
	/** Attaches this to the node and returns the node. */
	@SuppressWarnings("unchecked")
	public <X extends Node> X attachAs(Node node) {
		attach(node);
		return (X)node;
	}
}

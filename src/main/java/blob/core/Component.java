package blob.core;

import blob.node.Node;

/** A part of the console model, attached to a node. */
public class Component {
	protected ComponentHost owner;

	public Component() {
	}

	public Component(ComponentHost owner) {
		this.owner = owner;
	}

	/** Attaches this to the node and returns this. */
	public Component attach(Node node) {
		this.owner = node;
		return this;
	}

	public ComponentHost getOwner() {
		return owner;
	}

	public String getString(int offset) {
		return owner.getString(offset);
	}
}

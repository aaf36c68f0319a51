package blob.node;

import blob.context.RenderContext;
import blob.core.Component;
import blob.core.ComponentHost;

/** A named node of the console model; a node made without a console reads strings through its owner. */
public class Node extends Component implements ComponentHost {
	public final String name;
	public final int id;
	public final RenderContext console;

	public Node() {
		this(null, 0, null);
	}

	public Node(String name, int id, RenderContext console) {
		this.name = name;
		this.id = id;
		this.console = console;
	}

	/** A node under another, of the same name. */
	public Node(Node owner) {
		this(owner.name, owner.id, owner.console);
		this.owner = owner;
	}

	@Override
	public String getString(int offset) {
		return console != null ? console.getString(offset) : super.getString(offset);
	}
}

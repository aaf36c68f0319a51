/*
 * Mirrors an element in the shown tree; refresh rebuilds the child list from the element's current
 * children through their getNode.
 */
package blob.tree;

import blob.node.Element;

import java.util.ArrayList;
import java.util.List;

/** An element's place in the shown model tree. */
public class Node {
	public final Element element;
	public String tag;
	public final List<Node> children = new ArrayList<>();

	public Node(Element element) {
		this.element = element;
	}

	public void refresh() {
		children.clear();
		for(Element e : element.children) children.add(e.getNode());
	}
}

/*
 * Each element holds a list of child elements, values bound under property keys, and a tree node
 * that is created on first use. bind wraps a value in a Bound and stores it under its key, and
 * getBinding and get read it back through an unchecked cast. section builds a new element over the
 * given items and tags its node with the name.
 */
package blob.node;

import blob.binding.Value;
import blob.tree.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A part of the console model: child elements and values bound under keys. */
public class Element {

	public final List<Element> children = new ArrayList<>();
	public boolean expanded;
	/**
	 * Insertion-ordered, so binding a key again replaces its Bound but keeps that key's original
	 * position.
	 */
	private final Map<Property<?>, Bound> bindings = new LinkedHashMap<>();
	private Node node;

	public void addChild(Element child, boolean expanded) {
		child.expanded = expanded;
		children.add(child);
	}

	/**
	 * The new section is only returned, not added to this element's children, and its items keep
	 * their own expanded flags.
	 */
	public Element section(List<? extends Element> items, String name) {
		Element section = new Element();
		section.children.addAll(items);
		section.getNode().tag = name;
		return section;
	}

	public Bound bind(Property<?> key, Value<?> value) {
		Bound b = new Bound(value);
		bindings.put(key, b);
		return b;
	}

	/**
	 * The cast only holds if the value was bound under a key of the same type.
	 */
	@SuppressWarnings("unchecked")
	public <T> Value<T> getBinding(Property<T> key) {
		Bound b = bindings.get(key);
		return b == null ? null : (Value<T>)b.value;
	}

	/**
	 * Returns null both when nothing is bound under the key and when the bound value holds null.
	 */
	public <T> T get(Property<T> key) {
		Value<T> v = getBinding(key);
		return v == null ? null : v.get();
	}

	/**
	 * The node is created on first call and the same one is returned after that.
	 */
	public Node getNode() {
		if(node == null) node = new Node(this);
		return node;
	}

	public final class Bound {
		public final Value<?> value;
		public boolean collapsed;

		Bound(Value<?> value) {
			this.value = value;
		}
		public void collapse() {
			collapsed = true;
		}
		public void refresh() {
			// Refreshes the outer element's node, creating that node if it does not exist yet.
			getNode().refresh();
		}
	}
}

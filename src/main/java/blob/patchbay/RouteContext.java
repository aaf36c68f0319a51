/*
 * Wraps a list of chains. The copy constructor and without make shallow copies that share the same
 * Chain objects with the original.
 */
package blob.patchbay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An ordered list of port groups. */
public class RouteContext<T> implements Iterable<Chain<T>> {

	private final List<Chain<T>> groups = new ArrayList<>();

	public RouteContext() {}
	public RouteContext(RouteContext<T> other) {
		addAll(other);
	}

	public RouteContext<T> self() {
		return this;
	}

	public void add(Chain<T> group) {
		groups.add(group);
	}
	public void addAll(RouteContext<T> other) {
		groups.addAll(other.groups);
	}
	public Chain<T> groupAt(int index) {
		return groups.get(index);
	}
	public int size() {
		return groups.size();
	}
	/** The group with that id, or null. */
	public Chain<T> findChain(int id) {
		// A linear scan, so when two groups share an id, the first one in the list is returned.
		for(Chain<T> g : groups) if(g.id == id) return g;
		return null;
	}
	public Chain<T> first() {
		// Throws IndexOutOfBoundsException when the list holds no groups.
		return groups.get(0);
	}
	public RouteContext<T> without(Chain<T> group) {
		RouteContext<T> result = new RouteContext<>(this);
		// The match is by identity, because Chain does not override equals. Only the first
		// occurrence is removed, and a group that is absent leaves the copy the same as the
		// original.
		result.groups.remove(group);
		return result;
	}

	@Override
	public Iterator<Chain<T>> iterator() {
		return groups.iterator();
	}
}

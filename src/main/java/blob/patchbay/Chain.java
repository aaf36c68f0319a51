package blob.patchbay;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A named group of ports. */
public class Chain<T> {

	public final String name;
	public final int id;
	public final String detail;
	public final List<T> items = new ArrayList<>();
	/** The items read as ports, for raw chains too. */
	public final Ports ports = new Ports(items);
	/** Shown a column a port in the routing matrix. */
	public boolean expanded;

	public Chain(String name, int id) {
		this(name, id, null);
	}
	public Chain(String name, int id, String detail) {
		this.name = name;
		this.id = id;
		this.detail = detail;
	}

	/** The port at the position, or null. */
	public Port portAt(int index) {
		return index >= 0 && index < items.size() ? ports.get(index) : null;
	}

	public static final class Ports extends AbstractList<Port> {
		private final List<?> items;

		Ports(List<?> items) {
			this.items = items;
		}

		@Override
		public Port get(int index) {
			return (Port) items.get(index);
		}

		@Override
		public int size() {
			return items.size();
		}
	}
}

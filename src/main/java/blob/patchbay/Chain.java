package blob.patchbay;

import java.util.ArrayList;
import java.util.List;

/** A named group of ports. */
public class Chain<T> {

	public final String name;
	public final int id;
	public final String detail;
	public final List<T> items = new ArrayList<>();

	public Chain(String name, int id) {
		this(name, id, null);
	}
	public Chain(String name, int id, String detail) {
		this.name = name;
		this.id = id;
		this.detail = detail;
	}
}

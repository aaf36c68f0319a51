package blob.info;

import java.util.HashMap;

/** The option lists a context's parameters choose from, by name. */
public final class Descriptors extends HashMap<String, Descriptor> {

	public Descriptor color() {
		return get("color");
	}
	public Descriptor icon() {
		return get("icon");
	}
}

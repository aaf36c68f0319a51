package blob.app;

import blob.info.Descriptors;
import blob.store.Params;
import blob.store.Registry;

/** What the program's parts share: parameters, their registry and option lists. */
public class Context<T> {

	public final Params params = new Params();
	public final Descriptors descriptors = new Descriptors();
	private final Registry registry = new Registry();

	public Registry registry() {
		return registry;
	}
}

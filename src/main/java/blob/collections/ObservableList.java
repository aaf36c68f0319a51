package blob.collections;

import java.util.ArrayList;

// a named list of items; the factory makes the item for an index
public class ObservableList<T> extends ArrayList<T> {
	public interface Factory<T> {
		T create(int index);
	}

	public final String name;
	public final Factory<T> factory;

	public ObservableList() {
		this(null, null);
	}

	public ObservableList(String name, Factory<T> factory) {
		this.name = name;
		this.factory = factory;
	}
}

package blob.node;

/** A named key under which an element binds a value. */
public final class Property<T> {
	public final String name;

	private Property(String name) {
		this.name = name;
	}

	public static <T> Property<T> named(String name) {
		return new Property<>(name);
	}

	@Override
	public String toString() {
		return name;
	}
}

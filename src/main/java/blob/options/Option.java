package blob.options;

/** A choice: what it shows and its type id. */
public class Option<T> {
	public final T value;
	public final int type;

	public Option(T value, int type) {
		this.value = value;
		this.type = type;
	}

	public static <T> Option<T> of(T value) {
		return new Option<>(value, 0);
	}

	public static <T> Option<T> of(T value, int type) {
		return new Option<>(value, type);
	}
}

package blob.values;

import blob.binding.Value;

public final class Values {
	public static <T> Value<T> create(T value) {
		return new Value<>(value);
	}

	private Values() {}
}

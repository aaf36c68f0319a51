package blob.sync;

import blob.binding.Value;

public final class ValueSync {
	// sets the target, telling its listeners who caused the change
	public static <T> void assign(Value<T> target, T value, Object source) {
		target.set(value, source);
	}

	private ValueSync() {}
}

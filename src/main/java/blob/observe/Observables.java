package blob.observe;

import blob.binding.Observable;

public final class Observables {
	// sets the value only when it differs
	public static <T> void update(Observable<T> target, T value, Object source) {
		if (!java.util.Objects.equals(target.get(), value))
			target.set(value, source);
	}

	public static int intValue(Observable<Integer> value) {
		return value.get();
	}
}

package blob.values;

import blob.binding.Value;

/** An edit of a value: changes stay here until commit writes them to the value. */
public class ObservableValue<T> extends Value<T> {
	private final Value<T> target;

	public ObservableValue(Value<T> target) {
		super(target.get());
		this.target = target;
	}

	public void commit(Object source) {
		target.set(get(), source);
	}
}

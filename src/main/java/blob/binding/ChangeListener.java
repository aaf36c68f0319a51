package blob.binding;

/** Told when a value changes: its new value and who changed it. */
public interface ChangeListener<T> {
	void dataChanged(T newValue, Object source);
}

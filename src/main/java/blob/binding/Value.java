/*
 * A mutable value with a listener list. set notifies the listeners only when the new value differs
 * by Objects.equals, while fireChanged re-sends the current value in any case.
 */
package blob.binding;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** A value that tells its listeners when it changes. */
public class Value<T> implements Binding<T> {

	private T value;
	/**
	 * Copy-on-write, so a listener may add or remove listeners during a notification without
	 * disturbing the loop.
	 */
	private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();

	public Value() {}
	public Value(T value) {
		this.value = value;
	}
	public static <T> Value<T> of(T value) {
		return new Value<>(value);
	}

	public T get() {
		return value;
	}
	public final T getValue() {
		return get();
	}
	public final void set(T value) {
		set(value, null);
	}
	public void set(T value, Object source) {
		// Equal values, including two nulls, are dropped with no notice.
		if(Objects.equals(this.value, value)) return;
		this.value = value;
		for(ChangeListener l : listeners) l.dataChanged(value, source);
	}

	public void addListener(ChangeListener l) {
		listeners.add(l);
	}
	public void removeListener(ChangeListener l) {
		listeners.remove(l);
	}
	/** Tells the listeners the current value again. */
	public void fireChanged(Object source) {
		for(ChangeListener l : listeners) l.dataChanged(get(), source);
	}
}

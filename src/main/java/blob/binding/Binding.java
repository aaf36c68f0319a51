package blob.binding;

/** A value a widget binds to (Value is the one implementation). */
public interface Binding<T> extends Observable<T> {
	T getValue();
	void removeListener(ChangeListener l);
	void fireChanged(Object source);
}

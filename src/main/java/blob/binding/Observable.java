package blob.binding;

// a value that can be read, set and listened to (Value is the plain one)
public interface Observable<T> {
	T get();
	void set(T value, Object source);
	void addListener(ChangeListener<? super T> listener);
}

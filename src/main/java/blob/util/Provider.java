package blob.util;

@FunctionalInterface
public interface Provider<T> {
	T get();
}

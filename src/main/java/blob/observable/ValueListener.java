package blob.observable;

/** A listener of a Value (blob.binding.ChangeListener). */
public interface ValueListener<T> extends blob.binding.ChangeListener<T> {
}

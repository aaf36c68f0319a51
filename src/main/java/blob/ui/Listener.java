package blob.ui;

/** Hears a click on something and what it hit. */
public interface Listener<T> {
	/**
	 * Called on each click with the hit's id and value.
	 */
	void onClick(int id, T value);
}

/*
 * Declares a single query, getCount, returning an int count.
 */
package blob.colour;

public interface NameColourManager {
	int getCount();
}

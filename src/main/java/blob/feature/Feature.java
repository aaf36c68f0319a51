/*
 * Anything identified by an integer id, such as a feature definition.
 */
package blob.feature;

public interface Feature {
	int getId();
}

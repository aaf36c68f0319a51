/*
 * An Assigner that keeps a fixed index for its subclasses to read.
 */
package blob.mapping;

public abstract class IndexedAssigner implements Assigner {
	protected final int index;

	protected IndexedAssigner(int index) {
		this.index = index;
	}
}

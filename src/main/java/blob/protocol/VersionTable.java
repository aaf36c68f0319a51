/*
 * An abstract base whose only member gives a table's version number.
 */
package blob.protocol;

public abstract class VersionTable {
	public abstract int getVersion();
}

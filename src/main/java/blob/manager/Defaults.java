/*
 * An abstract class that declares no members of its own.
 */
package blob.manager;

public abstract class Defaults {
}

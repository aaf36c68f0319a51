package blob.core;

/** What components attach to; it gives them the console's strings. */
public interface ComponentHost {
	String getString(int offset);
}

package blob.library;

// the mixer's libraries, under their root
public abstract class LibraryManager {
	public final String root;

	protected LibraryManager(String root) {
		this.root = root;
	}
}

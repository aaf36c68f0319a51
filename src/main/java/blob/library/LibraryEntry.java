package blob.library;

// an entry of a preset library
public interface LibraryEntry {
	String getName();
}

package blob.library;

// a stored preset of the library, by its number
public class LibraryPreset implements LibraryEntry {
	public final int number;
	private final String name;

	public LibraryPreset(int number, String name) {
		this.number = number;
		this.name = name;
	}

	/**
	 * Final, so a subclass always keeps the name given at construction.
	 */
	@Override
	public final String getName() {
		return name;
	}
}

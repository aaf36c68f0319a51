package blob.driver;

// a model a driver lists: its name and index
public final class ModelEntry {
	public final String name;
	public final int index;

	public ModelEntry(String name, int index) {
		this.name = name;
		this.index = index;
	}
}

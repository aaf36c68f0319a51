package blob.state;

/** The response a filter has, by name. */
public class FilterMode {
	public final String name;

	public FilterMode(String name) {
		this.name = name;
	}
}

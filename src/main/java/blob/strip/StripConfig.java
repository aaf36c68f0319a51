package blob.strip;

/** A kind of strip on the desk: its name and how many there are. */
public final class StripConfig {
	public final String name;
	public final int count;

	public StripConfig(String name, int count) {
		this.name = name;
		this.count = count;
	}
}

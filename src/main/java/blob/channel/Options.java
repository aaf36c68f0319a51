package blob.channel;

/** One channel of a strip config. */
public final class Options {
	public final String name;

	public Options(String name) {
		this.name = name;
	}
}

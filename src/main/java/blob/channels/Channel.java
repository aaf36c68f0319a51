package blob.channels;

/** A channel of the mixer; a channel the console's config leaves out is not enabled. */
public class Channel {
	public String name;
	public boolean enabled = true;

	public Channel(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return enabled;
	}
}

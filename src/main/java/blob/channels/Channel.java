package blob.channels;

import blob.binding.Value;
import blob.config.Options;

/** A channel of the mixer; a channel the console's config leaves out is not enabled. */
public class Channel {
	public String name;
	public boolean enabled = true;
	/** The type of the channel's compressor (the model of its dynamics slot, where it has one). */
	public Value<Integer> compressorType = new Value<>(0);
	/** What the channel's strip and panels bind. */
	public Options options = new Options();

	public Channel(String name) {
		this.name = name;
	}

	public boolean isEnabled() {
		return enabled;
	}
}

package blob.slots;

import blob.mixer.MixerModule;
import blob.modules.SendChannel;

/** A channel slot of the project. */
public class Options {
	public final MixerModule module;
	/** The channel the slot sends to, or null. */
	public SendChannel send;

	public Options(MixerModule module) {
		this.module = module;
	}
}

package blob.slots;

import blob.mixer.MixerModule;

/** A channel slot of the project. */
public class Options {
	public final MixerModule module;

	public Options(MixerModule module) {
		this.module = module;
	}
}

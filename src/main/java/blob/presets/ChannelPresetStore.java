package blob.presets;

import java.io.File;

/** Where channel presets are kept. */
public class ChannelPresetStore extends blob.storage.PresetStore {
	public ChannelPresetStore(File folder) {
		super(folder);
	}
}

package blob.presets;

import blob.collections.ObservableList;

import java.io.IOException;

// the presets of a rack and how they are applied to its slots
public interface PresetSource {
	void applyDefault(int slot, int modelId) throws IOException;

	ObservableList<Preset> createList();

	void saveCurrent(int slot, int index, String name);

	void overwrite(Preset preset, int slot);

	void remove(Preset preset);

	int presetType();

	void apply(Preset preset, int slot) throws IOException;

	Iterable<? extends Preset> presets(int type);
}

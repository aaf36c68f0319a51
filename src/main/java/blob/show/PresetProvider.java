package blob.show;

import blob.collections.ObservableList;

// the presets of a device, by group, and their recall
public interface PresetProvider {
	ObservableList<Preset> createList();
	int getCount();
	void recallPreset(int group, int number);
	void applyPreset(Preset item, int group);
	void onPresetRenamed(int number, int group, String name);
	Iterable<? extends Preset> getPresets(int group);
	void onPresetRemoved(Preset sender);
	void onPresetRecalled(Preset item, int group);
}

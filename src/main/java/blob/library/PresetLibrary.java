package blob.library;

import blob.binding.Value;

import java.util.ArrayList;
import java.util.List;

// the presets kept by the program, with the preset selected in each group
public class PresetLibrary<E extends LibraryEntry> {
	public static final class Group {
		public final Value<Integer> selectedPreset = new Value<>(0);
	}

	public final Group[] groups;
	private final List<E> entries;

	public PresetLibrary(int groupCount, List<E> entries) {
		this.groups = new Group[groupCount];
		for (int i = 0; i < groupCount; i++)
			groups[i] = new Group();
		this.entries = entries;
	}

	// the entries that are presets
	public final List<LibraryPreset> getPresets() {
		final List<LibraryPreset> presets = new ArrayList<>();
		for (E entry : entries)
			if (entry instanceof LibraryPreset)
				presets.add((LibraryPreset) entry);
		return presets;
	}
}

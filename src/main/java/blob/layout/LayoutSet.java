/*
 * Groups built layout entries by layer number, keeping add order within a layer.
 */
package blob.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// the layouts an engine built, by layer
public class LayoutSet {
	private final Map<Integer, List<Entry>> layers = new HashMap<>();

	public void add(Entry entry, int layer) {
		layers.computeIfAbsent(layer, l -> new ArrayList<>()).add(entry);
	}

	public List<Entry> get(int layer) {
		// An unused layer yields an empty, unmodifiable list rather than creating one.
		return layers.getOrDefault(layer, List.of());
	}

	public static final class Entry {
		public final ParamLayoutBase.Layout layout;

		public Entry(ParamLayoutBase.Layout layout) {
			this.layout = layout;
		}
	}
}

/*
 * Subclasses fill offsets and implement createLayout, and build wraps the result in a LayoutSet
 * entry. Inside this class Layout names the nested class, not blob.layout.Layout, and prepare
 * fills it with the offsets. createParam makes each 16-bit data node through the engine's params
 * and registers it with the bus taken from the engine at construction.
 */
package blob.layout;

import blob.binding.Observable;
import blob.data.DataNode;
import blob.grouping.Grouping;
import blob.groups.GroupHost;
import blob.mixer.Mixer;
import blob.mixer.MixerEngine;
import blob.options.Options;
import blob.param.Parameter;
import blob.routing.Router;
import blob.table.ParamTable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// builds an FX layout of an engine: its parameters at their byte offsets, over the ids of a table
public abstract class ParamLayoutBase {
	protected final MixerEngine engine;
	protected final ParamTable table;
	protected final Router bus;
	protected final Map<Options, Integer> offsets = new HashMap<>();

	public ParamLayoutBase(MixerEngine engine, ParamTable table) {
		this.engine = engine;
		this.table = table;
		this.bus = engine.bus();
	}

	public abstract Layout createLayout();

	public LayoutSet.Entry build() {
		return new LayoutSet.Entry(createLayout());
	}

	protected void prepare(Layout layout) {
		// putAll adds to what the layout already holds, overwriting equal keys.
		layout.offsets.putAll(offsets);
	}

	protected int offsetOf(Options param) {
		// The param must have an offset in the map, since a missing one cannot unbox to int.
		return offsets.get(param);
	}

	// a 16-bit value at the address; request: ask the mixer for it now
	protected DataNode<Integer> createParam(String address, boolean request) {
		DataNode<Integer> param = engine.params.createInt(address, 0);
		bus.register(param, request ? 2 : 1);
		return param;
	}

	public static class Layout {
		public final Mixer<?> engine;
		public final Map<String, Param> params = new LinkedHashMap<>();
		public final Map<Options, Integer> offsets = new HashMap<>();
		public Grouping.Entry[] groups;

		public Layout(Mixer<?> engine) {
			this.engine = engine;
		}

		public Param addParam(String key, Observable<Integer> value) {
			Param param = new Param(value);
			// A key added again replaces its param but keeps its first position in the map.
			params.put(key, param);
			return param;
		}

		public void setGroups(Grouping.Entry[] groups) {
			this.groups = groups;
		}
	}

	public static final class Param {
		public final Observable<Integer> value;
		public String label;

		Param(Observable<Integer> value) {
			this.value = value;
		}
	}

	// a group of the host's parameters
	public static class Group extends Grouping.Entry {
		private final GroupHost host;

		public Group(GroupHost host) {
			this.host = host;
		}

		public List<? extends Parameter> parameters() {
			// Queries the host on each call rather than keeping a copy.
			return host.groupParameters();
		}
	}
}

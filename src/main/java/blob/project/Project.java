/*
 * Builds a console project's fixed parts in its constructor: a name-keyed module registry holding
 * routing, output routing and send modules, the channel counts, a theme, and one option slot per
 * channel, main channels first and aux channels after. Output routing is given the routing module,
 * so routing must be created first. The engine and its control mapper are made with the project
 * and reached through engine().
 */
package blob.project;

import blob.console.ConsoleContext;
import blob.midi.ControlMapper;
import blob.mixer.MixerModule;
import blob.ports.Input;
import blob.routing2.OutputRouting;
import blob.routing2.Routing;
import blob.sendfx.SendModule;
import blob.slots.Options;
import blob.widgets.Theme;

import java.util.HashMap;
import java.util.Map;

/** A console's project: its modules by name, its channel slots and the engine's control mapper. */
public class Project<C extends ConsoleContext> {
	public final C context;
	public final Modules modules = new Modules();
	public final Settings settings;
	public final Options[] slots;
	public final Theme theme;
	private final Engine engine = new Engine();

	public Project(C context, int mainCount, int auxCount) {
		this.context = context;
		settings = new Settings(new Channels(mainCount, auxCount));
		Routing routing = new Routing(context);
		modules.put("routing", routing);
		modules.put("outRouting", new OutputRouting(context, routing));
		modules.put("send", new SendModule(this));
		theme = new Theme(context);
		slots = new Options[mainCount + auxCount];
		for (int i = 0; i < slots.length; i++) {
			String prefix = "ch." + (i + 1);
			// With mainCount 4 and auxCount 2 there are 6 slots: indexes 0 to 3 get INPUT modules
			// and 4 and 5 get AUX, and index 0's inputs use the ids "ch.1.main" and "ch.1.alt".
			slots[i] = new Options(new MixerModule(i < mainCount ? MixerModule.Type.INPUT : MixerModule.Type.AUX,
				new Input(context, prefix + ".main", "Main input"), new Input(context, prefix + ".alt", "Alt. input")));
		}
	}

	public Engine engine() {
		return engine;
	}

	public static final class Modules {
		/**
		 * Putting a name twice replaces its module, and find returns null for a name never put.
		 */
		private final Map<String, Object> modules = new HashMap<>();

		public void put(String name, Object module) {
			modules.put(name, module);
		}

		public Object find(String name) {
			return modules.get(name);
		}
	}

	public static final class Settings {
		public final Channels channels;

		Settings(Channels channels) {
			this.channels = channels;
		}
	}

	/** How many slots hold main channels, then aux channels. */
	public static final class Channels {
		public final int mainCount, auxCount;

		Channels(int mainCount, int auxCount) {
			this.mainCount = mainCount;
			this.auxCount = auxCount;
		}
	}

	public static final class Engine {
		private final ControlMapper controls = new ControlMapper();

		public ControlMapper controls() {
			return controls;
		}
	}
}

package blob.config;

import blob.node.Element;
import blob.params.PreampSettings;
import blob.processors.Processor;
import blob.state.ProcessorState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What a channel's panels bind: its input values, named parts, preamp, processor state and processors. */
public class Options {
	public Element inputs = new Element();
	public Registry registry = new Registry();
	public PreampSettings preamp;
	public ProcessorState processorState;
	public final List<ProcessorState> inputProcessors = new ArrayList<>(), outputProcessors = new ArrayList<>();

	/** The same channel's options, for one of its processors. */
	public Options with(ProcessorState state) {
		Options o = new Options();
		o.inputs = inputs;
		o.registry = registry;
		o.preamp = preamp;
		o.processorState = state;
		return o;
	}

	/** The channel's parts by name ("proc": processing order, "busCfg": bus config). */
	public static final class Registry {
		public final Map<String, Element> parts = new HashMap<>();

		public Element find(String name) {
			return parts.get(name);
		}

		public Processor getProcessor(String name) {
			return find(name) instanceof Processor p ? p : null;
		}
	}
}

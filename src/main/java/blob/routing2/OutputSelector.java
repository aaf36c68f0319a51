/*
 * Drives one output's source choice: a stored group label and an input number select a port from
 * the shared route tree, and the result is published in targetParam. Changes to either value run
 * updateTarget again through the ChangeListener callback, and the constructor runs it once so
 * targetParam starts resolved.
 */
package blob.routing2;

import blob.binding.ChangeListener;
import blob.console.ConsoleContext;
import blob.info.Descriptor;
import blob.meter.Meter;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.patchbay.Sink;
import blob.rule.Rule;
import blob.store.Registry;

public final class OutputSelector extends Sink implements ChangeListener {

	public final blob.binding.Value<Port> targetParam = blob.binding.Value.of(null);
	private final RouteContext<Port> sources;

	public OutputSelector(ConsoleContext ctx, RouteContext sources, String group, String name, int num) {
		super(num + 1);
		this.sources = sources;
		setName(name + " " + blob.util.Numbers.toText(num + 1));
		meter = new Meter();

		Registry reg = ctx.registry();
		String prefix = "io.out." + group + "." + (num + 1);

		// Defaults to "OFF" and input 0, so a fresh output selects no port.
		blob.binding.Value grp = ctx.params.text(prefix + ".grp", "OFF", new Rule[0]);
		reg.register(grp);

		blob.binding.Value source = ctx.params.integer(prefix + ".in", 0);
		reg.register(source);

		setInputParam(source);

		blob.binding.Value out = new OutputOptions(grp);
		setGroupParam(out);
		out.addListener(this);
		source.addListener(this);

		updateTarget(null);
	}

	/**
	 * Example: input 3 in a group of 48 ports picks items.get(2); input 0, or 49 and above, sets
	 * targetParam to null. changeData passes through so listeners can tell what caused the update.
	 */
	private void updateTarget(Object changeData) {
		Chain<Port> fromGroup = sources.groupAt(getGroupParam().get());
		// the input value is 1-based, 0 selects nothing
		int idx = getInputParam().get() - 1;
		if(idx >= 0 && idx < fromGroup.items.size()) {
			Port port = fromGroup.items.get(idx);
			blob.sync.ValueSync.assign(targetParam, port, changeData);
		} else {
			targetParam.set(null, changeData);
		}
	}

	@Override
	public final void dataChanged(Object newValue, Object source) {
		updateTarget(source);
	}

	public static final class OutputOptions extends blob.param.ChoiceParam {

		private static String LABELS[] = {
			"OFF", "LCL", "AUX", "AES", "A", "B", "C", "SC",
			"USB", "CRD", "MOD", "PLAY", "OSC", "BUS", "MAIN", "MTX", "USR",
			"SEND", "MON"
		};

		public OutputOptions(blob.binding.Value<String> binder) {
			super(binder, LABELS, (Descriptor) null);
		}
	}
}

package blob.metering;

import blob.binding.Binding;
import blob.binding.Value;
import blob.node.Property;
import blob.state.ProcessorState;

/** A meter: its level (0 peak, 1 RMS) and scale (0 lin, 1 log) choices. */
public class Meter extends ProcessorState {
	public static final Property<Integer> LEVEL = Property.named("level"), SCALE = Property.named("scale");

	public Meter(String name, Binding<?> output, Binding<?> input, ProcessorState gate) {
		super(name, output, input, gate);
		bind(LEVEL, new Value<>(0));
		bind(SCALE, new Value<>(0));
	}
}

/*
 * Shows a toggle for a processor state's on value, sized to the view's full bounds. The view stays
 * hidden until bind gets a non-null state. Binding null hides it again and detaches the toggle,
 * and hasControls reports the same condition.
 */
package blob.gates;

import blob.app.Context;
import blob.buttons.ToggleButton;
import blob.config.Options;
import blob.node.Property;
import blob.state.ProcessorState;
import blob.widgets.Container;

/** A processor's gate: its on switch, shown while there is a gate. */
public class GateView extends Container {
	public static final Property<Boolean> ENABLED = Property.named("on");
	private final ToggleButton toggle;
	private ProcessorState gate;

	public GateView(Context<?> context) {
		super(context);
		toggle = new ToggleButton(context, "Gate");
		addChild(toggle);
		visible = false;
	}

	public void bind(ProcessorState gate, Options options) {
		this.gate = gate;
		visible = gate != null;
		toggle.bind(gate == null ? null : gate.getBinding(ENABLED));
	}

	public boolean hasControls() {
		return gate != null;
	}

	@Override
	public void layout() {
		toggle.setBounds(x, y, width, height);
	}
}

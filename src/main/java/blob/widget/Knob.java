package blob.widget;

import blob.control.Control;
import blob.device.Device;
import blob.layout.ControlFactory;

public class Knob extends Control {
	public final int number;

	public Knob(ControlFactory factory, Device device, int number, String id, String label) {
		super(device, id, label);
		this.number = number;
	}
}

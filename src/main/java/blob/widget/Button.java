package blob.widget;

import blob.control.Control;
import blob.device.Device;
import blob.layout.ControlFactory;

public class Button extends Control {
	public final int note;

	public Button(ControlFactory factory, Device device, String id, String label, int note) {
		super(device, id, label);
		this.note = note;
	}
}

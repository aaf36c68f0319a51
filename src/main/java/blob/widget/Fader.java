package blob.widget;

import blob.control.Control;
import blob.device.Device;
import blob.layout.ControlFactory;

// A motor fader: controller number on a MIDI channel; labelled by its number until told otherwise.
public class Fader extends Control {
	public final int number, channel;

	public Fader(ControlFactory factory, Device device, int number, String id, int channel) {
		super(device, id, "Fader-" + (number + 1));
		this.number = number;
		this.channel = channel;
	}
}

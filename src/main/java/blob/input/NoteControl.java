package blob.input;

import blob.control.Control;
import blob.device.Device;
import blob.layout.ControlFactory;

// A control sending a MIDI note on a channel.
public class NoteControl extends Control {
	public final int channel, note;

	public NoteControl(ControlFactory factory, Device device, String id, String label, int channel, int note) {
		super(device, id, label);
		this.channel = channel;
		this.note = note;
	}
}

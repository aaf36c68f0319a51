package blob.strip;

import blob.control.Network;

// a group of a strip's controls, and its main one
public class StripGroup {
	public final Network mainControl;
	private final Network[] controls;

	public StripGroup(Network mainControl, Network... controls) {
		this.mainControl = mainControl;
		this.controls = controls;
	}

	public Network[] getControls() {
		return controls;
	}
}

/*
 * A device control that keeps its index and passes no label to the base.
 */
package blob.widget;

import blob.control.Control;
import blob.device.Device;
import blob.layout.ControlFactory;

public class Display extends Control {
	public final int index;

	public Display(ControlFactory factory, Device device, int index, String id) {
		super(device, id, null);
		this.index = index;
	}
}

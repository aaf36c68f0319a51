package blob.ui;

import blob.device.DeviceInfo;

// what the program shows of the device it runs on
public abstract class DeviceView {
	/**
	 * Set once at construction and never replaced.
	 */
	public final DeviceInfo info;

	protected DeviceView(DeviceInfo info) {
		this.info = info;
	}
}

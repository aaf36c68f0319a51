package blob.licenseinfo;

import blob.device.DeviceInfo;

// What an order for a licence is placed for
public final class OrderInfo {
	public final DeviceInfo device;

	public OrderInfo(DeviceInfo device) {
		this.device = device;
	}
}

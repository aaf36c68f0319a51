package blob.licenseinfo;

import blob.device.DeviceInfo;

// The device the products are shown for
public final class ProductInfo {
	public final DeviceInfo device;

	public ProductInfo(DeviceInfo device) {
		this.device = device;
	}
}

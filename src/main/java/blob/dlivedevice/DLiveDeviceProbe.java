/*
 * A device probe for an endpoint that adds nothing to its base.
 */
package blob.dlivedevice;

import blob.discovery.DeviceProbe;
import blob.net.Endpoint;

public final class DLiveDeviceProbe extends DeviceProbe {
	public DLiveDeviceProbe(Endpoint endpoint) {
		super(endpoint);
	}
}

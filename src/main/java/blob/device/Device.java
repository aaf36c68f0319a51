package blob.device;

import blob.control.Control;
import blob.protocol.AddressBuilder;
import blob.protocol.LegacyAddresses;

import java.util.LinkedHashMap;
import java.util.Map;

public class Device {
	public final Map<String, Control> controls = new LinkedHashMap<>();
	// the addresses of this device's messages, the newer and the older set
	public AddressBuilder addressBuilder;
	public LegacyAddresses legacyAddresses;

	public AddressBuilder getAddressBuilder() {
		return addressBuilder;
	}

	public LegacyAddresses getLegacyAddresses() {
		return legacyAddresses;
	}

	// The id of this device's control with that id, or null if it has none.
	public String resolve(String controlId) {
		return controls.containsKey(controlId) ? controlId : null;
	}
}

/*
 * Loopback interfaces and interfaces with no hardware address are skipped. The remaining addresses
 * go into a sorted set, so the id does not depend on the order in which interfaces are listed.
 */
package blob.platform;

import blob.device.DeviceInfo;
import blob.device.HardwareIdException;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HexFormat;
import java.util.TreeSet;

// This machine: its hardware id is the lowest hardware address of its network interfaces
public final class PlatformDeviceInfo implements DeviceInfo {
	@Override
	public String getHardwareId() throws HardwareIdException {
		TreeSet<String> ids = new TreeSet<>();
		try {
			for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = n.isLoopback() ? null : n.getHardwareAddress();
				if (mac != null && mac.length > 0) {
					// The hex is lowercase with no separators, so the set orders the addresses as
					// strings and drops duplicates.
					ids.add(HexFormat.of().formatHex(mac));
				}
			}
		} catch (SocketException e) {
			// Only the message of the socket error is kept.
			throw new HardwareIdException(e.getMessage());
		}
		if (ids.isEmpty()) {
			throw new HardwareIdException("No hardware address");
		}
		// The lexicographically smallest hex string.
		return ids.first();
	}
}

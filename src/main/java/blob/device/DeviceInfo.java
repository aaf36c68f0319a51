/*
 * Gives a device's hardware id or throws the checked HardwareIdException.
 */
package blob.device;

public interface DeviceInfo {
	String getHardwareId() throws HardwareIdException;
}

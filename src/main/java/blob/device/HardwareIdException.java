/*
 * A checked exception carrying only a message, declared by DeviceInfo.getHardwareId.
 */
package blob.device;

public final class HardwareIdException extends Exception {
	public HardwareIdException(String message) {
		super(message);
	}
}

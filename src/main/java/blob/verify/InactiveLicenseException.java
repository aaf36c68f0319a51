package blob.verify;

import blob.license.License;

// Signed licence not yet bound to any device
public final class InactiveLicenseException extends Exception {
	public final License license;

	public InactiveLicenseException(License license) {
		super("License is not activated for a device");
		this.license = license;
	}
}

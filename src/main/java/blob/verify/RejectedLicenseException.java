package blob.verify;

import blob.license.License;

// Signed licence bound to another device
public final class RejectedLicenseException extends Exception {
	public final License license;

	public RejectedLicenseException(License license) {
		super("License is for another device");
		this.license = license;
	}
}

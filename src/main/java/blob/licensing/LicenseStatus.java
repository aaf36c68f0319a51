/*
 * Mutable status record holding a numeric code and, when built from an exception, that exception
 * together with code 2.
 */
package blob.licensing;

public final class LicenseStatus {
	public int code;
	public Exception error;

	public LicenseStatus(int code) {
		this.code = code;
	}

	public LicenseStatus(Exception error) {
		this.code = 2;
		this.error = error;
	}
}

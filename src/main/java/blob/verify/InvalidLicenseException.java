/*
 * Signals a licence text whose signature is missing, malformed or fails to verify.
 */
package blob.verify;

import java.io.IOException;

public final class InvalidLicenseException extends IOException {
	public InvalidLicenseException(String message) {
		super(message);
	}
}

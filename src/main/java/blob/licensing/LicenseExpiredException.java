/*
 * Error for an expired license, with a message that shows its expiresAt milliseconds formatted by
 * DateFormats.standard().
 */
package blob.licensing;

import blob.error.AppException;
import blob.format.DateFormats;
import blob.license.License;

import java.util.Date;

public final class LicenseExpiredException extends AppException {
	public LicenseExpiredException(License license) {
		super("License expired: " + DateFormats.standard().format(new Date(license.expiresAt)));
	}
}

/*
 * Exposes a current LicenseStatus; LicenseBase provides it for the license manager.
 */
package blob.licensing;

public interface StatusSource {
	LicenseStatus getStatus();
}

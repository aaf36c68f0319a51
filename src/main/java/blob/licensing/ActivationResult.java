/*
 * Immutable outcome of an activation: the license that was read, whether it joined the active
 * list, and the file it was saved to.
 */
package blob.licensing;

import blob.license.License;

import java.io.File;

public final class ActivationResult {
	public final License license;
	public final boolean activated;
	public final File licenseFile;

	public ActivationResult(License license, boolean activated, File licenseFile) {
		this.license = license;
		this.activated = activated;
		this.licenseFile = licenseFile;
	}
}

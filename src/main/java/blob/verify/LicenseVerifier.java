/*
 * Verifies a licence in two stages. The signature field is removed, the remaining fields are
 * joined and checked against the decoded signature with the public key, and then the device field
 * is compared with the hardware id read once at construction.
 */
package blob.verify;

import blob.device.DeviceInfo;
import blob.device.HardwareIdException;
import blob.license.License;
import blob.parse.LicenseParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;

// Checks a licence text's SHA256withRSA signature (over its other lines) and its device binding
public final class LicenseVerifier {
	private final PublicKey key;
	private final String hardwareId;

	public LicenseVerifier(PublicKey key, DeviceInfo device) throws HardwareIdException {
		this.key = key;
		this.hardwareId = device.getHardwareId();
	}

	public License verify(String text) throws InvalidLicenseException, RejectedLicenseException, InactiveLicenseException {
		Map<String, String> fields = LicenseParser.fields(text);
		String signature = fields.remove("signature");
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			// Lines are joined by newlines with none trailing, so fields a=1 and b=2 give
			// "a=1\nb=2". The order is the parser map's iteration order, and this text must match
			// the signed bytes exactly.
			body.append(body.length() == 0 ? "" : "\n").append(e.getKey()).append('=').append(e.getValue());
		}
		try {
			Signature s = Signature.getInstance("SHA256withRSA");
			s.initVerify(this.key);
			s.update(body.toString().getBytes(StandardCharsets.UTF_8));
			if (signature == null || !s.verify(Base64.getDecoder().decode(signature))) {
				throw new InvalidLicenseException("Bad signature");
			}
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new InvalidLicenseException("Bad signature: " + e.getMessage());
		}
		License license = LicenseParser.parse(text);
		String device = fields.get("device");
		// An absent or empty device field marks an unbound licence, which is reported apart from
		// one bound to another device.
		if (device == null || device.isEmpty()) {
			throw new InactiveLicenseException(license);
		}
		if (!device.equals(this.hardwareId)) {
			throw new RejectedLicenseException(license);
		}
		return license;
	}
}

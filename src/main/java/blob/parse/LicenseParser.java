/*
 * fields turns the text into a map of keys to values, and parse reads code, name, app and expires
 * from that map. A License is built when app is absent, and an AppLicense when it is present.
 * Other keys, such as device and signature, are kept by fields but ignored by parse.
 */
package blob.parse;

import blob.license.AppLicense;
import blob.license.License;
import blob.verify.InvalidLicenseException;

import java.util.LinkedHashMap;
import java.util.Map;

// Licence text: "key=value" lines (code, name, app, expires, device, signature)
public final class LicenseParser {
	public static Map<String, String> fields(String text) throws InvalidLicenseException {
		Map<String, String> fields = new LinkedHashMap<>();
		// The trim on each line also drops a trailing carriage return left by lines ending in
		// CRLF.
		for (String line : text.split("\n")) {
			line = line.trim();
			int eq = line.indexOf('=');
			// The key must not be empty. Blank lines are skipped, and a line with no '=' or one
			// that starts with '=' throws. The value is everything after the first '=', so "a=b=c"
			// gives key a and value "b=c". A repeated key keeps its last value.
			if (eq > 0) {
				fields.put(line.substring(0, eq), line.substring(eq + 1));
			} else if (!line.isEmpty()) {
				throw new InvalidLicenseException("Bad line: " + line);
			}
		}
		return fields;
	}

	public static License parse(String text) throws InvalidLicenseException {
		Map<String, String> f = fields(text);
		String code = f.get("code");
		String name = f.get("name");
		String app = f.get("app");
		if (code == null || name == null) {
			throw new InvalidLicenseException("License has no feature");
		}
		long expires;
		try {
			// A missing expires field becomes 0.
			expires = Long.parseLong(f.getOrDefault("expires", "0"));
		} catch (NumberFormatException e) {
			throw new InvalidLicenseException("Bad expiry");
		}
		return app == null ? new License(code, name, null, expires) : new AppLicense(code, name, app, expires);
	}
}

/*
 * Exercises DefaultLicenseManager against a JUnit temp directory, with licence files in its
 * licenses folder. Status changes are posted on an EventHub whose subscriber appends each payload
 * to posted. Licences are added straight to activeLicenses or the invalid list, so expiry, lookup
 * and removal can be tested without signed input. With the bundled key provider used here,
 * refresh, activate and replaceLicense all end in CertificateException.
 */
package blob.licensing;

import static org.junit.jupiter.api.Assertions.*;

import blob.event.EventHub;
import blob.feature.FeatureDefinition;
import blob.keys.BundledKeyProvider;
import blob.license.AppLicense;
import blob.license.License;
import blob.platform.PlatformDeviceInfo;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseManagerTest {
	@TempDir
	Path base;
	final List<Object> posted = new ArrayList<>();

	DefaultLicenseManager manager() {
		EventHub hub = new EventHub();
		hub.subscribe((type, payload, source) -> posted.add(payload));
		// Each call builds a fresh hub and manager, but they share posted and the same base
		// folder.
		return new DefaultLicenseManager(base.toString(), new BundledKeyProvider(), new PlatformDeviceInfo(), "mixing-station", hub);
	}

	/**
	 * expiresAt is in epoch milliseconds; expiredLicenceDoesNotCount shows that 0 counts as never
	 * expiring.
	 */
	static License lic(String code, String name, long expiresAt) {
		return new AppLicense(code, name, "mixing-station", expiresAt);
	}

	/**
	 * Returns the written path so tests can check afterwards whether the file was deleted.
	 */
	Path licFile(String name, String text) throws Exception {
		Files.createDirectories(base.resolve("licenses"));
		return Files.writeString(base.resolve("licenses").resolve(name), text);
	}

	@Test
	void refreshWithoutBundledKeyEndsInErrorStatus() throws Exception {
		licFile("license_xm32.lic", "code=xm32\nname=X32\napp=mixing-station\nexpires=0\ndevice=x\nsignature=AAAA\n");
		DefaultLicenseManager m = manager();
		// The status code goes from 0 before refresh to 2 after the failure. Exactly one payload
		// is posted, and it is the same object getStatus returns.
		assertEquals(0, m.getStatus().code);
		m.refresh();
		assertEquals(2, m.getStatus().code);
		assertInstanceOf(CertificateException.class, m.getStatus().error);
		assertEquals(List.of(m.getStatus()), posted);
		assertTrue(m.getActiveLicenses().isEmpty());
	}

	@Test
	void activateIsRefusedAndWritesNothing() throws Exception {
		DefaultLicenseManager m = manager();
		assertThrows(CertificateException.class, () -> m.activate("code=xm32\nname=X32\napp=mixing-station\nsignature=AAAA"));
		assertTrue(m.getActiveLicenses().isEmpty());
		// listFiles returns null when the folder is missing, so this assert needs the manager to
		// have created the licenses folder and left it empty.
		assertArrayEquals(new File[0], new File(base.toFile(), "licenses").listFiles());
	}

	@Test
	void nothingIsLicensedWithoutLicence() {
		DefaultLicenseManager m = manager();
		assertFalse(m.isLicensed(new FeatureDefinition(0, "X32")));
		assertFalse(m.hasFeature("RF Integration"));
		assertFalse(m.isEverythingLicensed());
	}

	@Test
	void expiredLicenceDoesNotCount() {
		DefaultLicenseManager m = manager();
		// An expired licence does not license its feature, while expiresAt 0 counts. Adding a
		// current licence for the same feature then licenses it, even with the expired one still
		// in the list.
		m.activeLicenses.add(lic("xm32", "X32", System.currentTimeMillis() - 1000));
		m.activeLicenses.add(lic("rf", "RF Integration", 0));
		assertFalse(m.isLicensed(new FeatureDefinition(0, "X32")));
		assertTrue(m.hasFeature("RF Integration"));
		m.activeLicenses.add(lic("xm32", "X32", System.currentTimeMillis() + 60000));
		assertTrue(m.isLicensed(new FeatureDefinition(0, "X32")));
		assertTrue(m.hasFeature("X32"));
		assertFalse(m.isEverythingLicensed());
		// With expiresAt 0 the message shows the epoch, whose year starts with 19 in every time
		// zone.
		assertTrue(new LicenseExpiredException(lic("a", "A", 0)).getMessage().startsWith("License expired: 19"));
	}

	@Test
	void removeLicensesDeletesThatFeaturesFiles() throws Exception {
		Path rf = licFile("license_rf.lic", "code=rf\nname=RF Integration\napp=mixing-station\n");
		Path x32 = licFile("license_xm32.lic", "code=xm32\nname=X32\n");
		Path bad = licFile("broken.lic", "not a licence");
		Path other = licFile("notes.txt", "code=rf\nname=RF Integration\n");
		DefaultLicenseManager m = manager();
		m.activeLicenses.add(lic("rf", "RF Integration", 0));
		m.getInvalidLicenses().add(lic("xm32", "X32", 0));
		// Only the .lic file whose content names the feature is deleted. The other feature's file,
		// an unparsable file and a non-.lic file with matching text all remain, and the invalid
		// list keeps its entry.
		List<License> removed = m.removeLicenses("RF Integration");
		assertEquals(1, removed.size());
		assertFalse(Files.exists(rf));
		assertTrue(Files.exists(x32) && Files.exists(bad) && Files.exists(other));
		assertTrue(m.getActiveLicenses().isEmpty());
		assertEquals(1, m.getInvalidLicenses().size());
	}

	@Test
	void replaceLicensePutsBackWhatItTookWhenActivationFails() {
		DefaultLicenseManager m = manager();
		License old = lic("xm32", "X32", 0);
		m.activeLicenses.add(old);
		// The old licence is removed before activation and put back when activation throws, so the
		// list ends up holding that same object.
		assertThrows(CertificateException.class, () -> m.replaceLicense("X32", "code=xm32\nname=X32"));
		assertEquals(List.of(old), m.getActiveLicenses());
	}

	@Test
	void findLicenseLooksAtInvalidThenActive() {
		DefaultLicenseManager m = manager();
		License active = lic("xm32", "X32", 0), invalid = lic("xm32", "X32", 0), rf = lic("rf", "RF Integration", 0);
		m.activeLicenses.add(active);
		m.activeLicenses.add(rf);
		m.getInvalidLicenses().add(invalid);
		// When both lists hold a licence for a name, the invalid one is returned; an unknown name
		// gives null.
		assertSame(invalid, m.findLicense("X32"));
		assertSame(rf, m.findLicense("RF Integration"));
		assertNull(m.findLicense("Wing"));
		assertTrue(m.isForThisApp("mixing-station"));
		assertFalse(m.isForThisApp("other-app"));
	}
}

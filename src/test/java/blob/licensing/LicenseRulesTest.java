/*
 * Checks the licensing parts that work without a manager: StringDecoder's character shift,
 * ProductCatalog lookups by id, code and name, and LicenseVerifier against a freshly generated
 * 2048-bit RSA key pair. signed appends a Base64 SHA256withRSA signature over the exact body
 * bytes, so any change to the body after signing must be rejected.
 */
package blob.licensing;

import static org.junit.jupiter.api.Assertions.*;

import blob.device.DeviceInfo;
import blob.license.AppLicense;
import blob.license.License;
import blob.product.Product;
import blob.text.StringDecoder;
import blob.verify.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import org.junit.jupiter.api.Test;

class LicenseRulesTest {
	@Test
	void stringDecoderShiftsLettersAndDigitsWrapping() {
		assertEquals("mixing-station", StringDecoder.decode("cynydw-ijqjyed", -16));
		assertEquals("xm32", StringDecoder.decode("nc98", -16));
		// Lowercase letters and digits shift and wrap within their own class, 'y' + 2 to 'a' and
		// '8' + 2 to '0'. The '.' and the uppercase 'A' are left as they are.
		assertEquals("ab0.A", StringDecoder.decode("yz8.A", 2));
	}

	@Test
	void productCatalogLookups() {
		assertTrue(ProductCatalog.findProductsById(0).stream().anyMatch(p -> p.hasCode("xm32")));
		// Of the products found for id 8, exactly two do not cover feature id 0.
		assertEquals(2, ProductCatalog.findProductsById(8).stream().filter(p -> !p.coversFeatureId(0)).count());
		Product rf = ProductCatalog.findProduct("rf");
		assertTrue(ProductCatalog.findProductsByName("RF Integration").stream().anyMatch(p -> p.hasCode("rf")));
		assertTrue(ProductCatalog.findFeatures(rf).isEmpty());
		assertEquals(0, ProductCatalog.findFeatures(ProductCatalog.findProduct("xm32")).get(0).getId());
		assertTrue(ProductCatalog.findProductsByName("Wing").stream().anyMatch(p -> p.hasCode("wing")));
		// findProduct matches whole codes only: a fragment of a code and null both give null.
		assertNotNull(ProductCatalog.findProduct("ms.suball.6m"));
		assertNull(ProductCatalog.findProduct("suball"));
		assertNull(ProductCatalog.findProduct(null));
	}

	@Test
	void verifierChecksSignatureAndDevice() throws Exception {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(2048);
		KeyPair keys = gen.generateKeyPair();
		DeviceInfo here = () -> "hw1";
		LicenseVerifier verifier = new LicenseVerifier(keys.getPublic(), here);

		// A signed body naming this device parses into an AppLicense, with code, name, app type
		// and expires read as written.
		License ok = verifier.verify(signed(keys, "code=xm32\nname=X32\napp=mixing-station\nexpires=5\ndevice=hw1"));
		assertInstanceOf(AppLicense.class, ok);
		assertEquals("xm32 X32 mixing-station 5", ok.featureCode + " " + ok.featureName + " " + ok.appType + " " + ok.expiresAt);
		// Each failure has its own exception type. A wrong device gives RejectedLicenseException,
		// which carries the parsed licence, and a body without a device line gives
		// InactiveLicenseException.
		assertEquals("X32", assertThrows(RejectedLicenseException.class,
			() -> verifier.verify(signed(keys, "code=xm32\nname=X32\ndevice=hw2"))).license.featureName);
		assertThrows(InactiveLicenseException.class, () -> verifier.verify(signed(keys, "code=xm32\nname=X32")));
		// An altered body, a missing signature line and a signature from another key all give
		// InvalidLicenseException.
		String tampered = signed(keys, "code=xm32\nname=X32\ndevice=hw1").replace("xm32", "wing");
		assertThrows(InvalidLicenseException.class, () -> verifier.verify(tampered));
		assertThrows(InvalidLicenseException.class, () -> verifier.verify("code=xm32\nname=X32\ndevice=hw1"));
		KeyPair other = gen.generateKeyPair();
		assertThrows(InvalidLicenseException.class, () -> verifier.verify(signed(other, "code=xm32\nname=X32\ndevice=hw1")));
	}

	static String signed(KeyPair keys, String body) throws Exception {
		Signature s = Signature.getInstance("SHA256withRSA");
		s.initSign(keys.getPrivate());
		s.update(body.getBytes(StandardCharsets.UTF_8));
		return body + "\nsignature=" + Base64.getEncoder().encodeToString(s.sign());
	}
}

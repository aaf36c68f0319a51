package blob.keys;

import blob.licensing.KeyProvider;

import java.security.PublicKey;
import java.security.cert.CertificateException;

// The program's bundled public key is not part of this source: there is none to give
public final class BundledKeyProvider implements KeyProvider {
	@Override
	public PublicKey getPublicKey() throws CertificateException {
		throw new CertificateException("No bundled public key");
	}
}

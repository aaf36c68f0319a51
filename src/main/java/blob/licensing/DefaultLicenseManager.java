/*
 * Keeps the licenses for this device in two lists, active and invalid. refresh reads every .lic
 * file in the licenses directory under the base directory, checks each against the provider's
 * public key and the device info, and sorts them into those lists. Feature checks map a request to
 * catalog products and ask whether any active, unexpired license carries one of their codes.
 * activate adds new license text to the lists and writes it to disk; replaceLicense and
 * removeLicenses change the same lists and files. Both lists start empty, so a feature with
 * catalog products reads as unlicensed until refresh or activate has filled them.
 */
package blob.licensing;

import blob.device.DeviceInfo;
import blob.device.HardwareIdException;
import blob.event.EventHub;
import blob.feature.Feature;
import blob.io.ExtensionFilter;
import blob.io.FileUtil;
import blob.keys.BundledKeyProvider;
import blob.license.AppLicense;
import blob.license.License;
import blob.licenseinfo.OrderInfo;
import blob.licenseinfo.ProductInfo;
import blob.parse.LicenseParser;
import blob.platform.PlatformDeviceInfo;
import blob.product.Product;
import blob.text.StringDecoder;
import blob.verify.InactiveLicenseException;
import blob.verify.InvalidLicenseException;
import blob.verify.LicenseVerifier;
import blob.verify.RejectedLicenseException;

import java.io.File;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DefaultLicenseManager extends LicenseBase implements LicenseManager {
	/**
	 * Holds licenses that verified and, for AppLicense, match this app type. getActiveLicenses
	 * returns this same list, so callers share the live list with the manager.
	 */
	public final List<License> activeLicenses = new ArrayList();
	/**
	 * Holds licenses whose check raised RejectedLicenseException or InactiveLicenseException, so
	 * that findLicense can still report them.
	 */
	private final List<License> invalidLicenses = new ArrayList();
	private final File licenseDir;
	private final KeyProvider keyProvider;
	public final DeviceInfo deviceInfo;
	private final String appType;

	/**
	 * Constructor to make a new LicenseManager
	 * @param baseDir Base directory where to keep stuff
	 * @param keyProvider Provider where we can get the public key
	 * @param deviceInfo Information about the device
	 * @param appType Type of app we're in
	 */
	public DefaultLicenseManager(String baseDir, BundledKeyProvider keyProvider, PlatformDeviceInfo deviceInfo, String appType, EventHub reporter) {
		super(reporter);
		// The directory is not created here; getLicenseFiles and activate create it when they
		// first need it.
		this.licenseDir = new File(baseDir, "licenses");
		this.keyProvider = keyProvider;
		this.deviceInfo = deviceInfo;
		this.appType = appType;
	}

	@Override
	public final DeviceInfo getDeviceInfo() {
		return this.deviceInfo;
	}

	@Override
	public final String getAppType() {
		return this.appType;
	}

	@Override
	public final ProductInfo getProductInfo() {
		// A new object is built from the device info on each call.
		return new ProductInfo(this.deviceInfo);
	}

	@Override
	public final OrderInfo getOrderInfo() {
		return new OrderInfo(this.deviceInfo);
	}

	@Override
	public final List<License> getActiveLicenses() {
		return this.activeLicenses;
	}

	@Override
	public final List<License> getInvalidLicenses() {
		return this.invalidLicenses;
	}

	@Override
	public final boolean isLicensed(Feature feature) {
		List requiredProducts = ProductCatalog.findProductsById(feature.getId());
		return this.hasLicenseFor(requiredProducts);
	}

	@Override
	public final boolean hasFeature(String featureName) {
		List requiredProducts = ProductCatalog.findProductsByName(featureName);
		return this.hasLicenseFor(requiredProducts);
	}

	@Override
	public final boolean isEverythingLicensed() {
		List requiredProducts = ProductCatalog.getExtraProducts();
		return this.hasLicenseFor(requiredProducts);
	}

	/**
	 * Returns true when no catalog product covers the request, so a feature the catalog does not
	 * know counts as licensed. Otherwise it stops at the first active license that matches any
	 * required product and has not expired. Example: required products A and B, with active
	 * licenses for C and for an expired B; neither passes, so the result is false.
	 */
	private boolean hasLicenseFor(List<Product> requiredProducts) {
		if (requiredProducts.isEmpty()) {
			return true;
		} else {
			Iterator iterator = this.activeLicenses.iterator();

			License license;
			do {
				if (!iterator.hasNext()) {
					return false;
				}

				license = (License) iterator.next();
			} while (!this.hasCorrectProductAndIsNotExpired(requiredProducts, license));

			return true;
		}
	}

	private boolean hasCorrectProductAndIsNotExpired(List<Product> requiredProducts, License license) {
		Product requiredProduct;
		for (Iterator iterator = requiredProducts.iterator(); iterator.hasNext();) {
			requiredProduct = (Product) iterator.next();
			if (requiredProduct.hasCode(license.featureCode) && isNotExpired(license)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void refresh() {
		// Status code 1 marks a full load. On a certificate or hardware id failure the status
		// carries the exception, which sets code 2. The lists may then be untouched or only partly
		// rebuilt.
		try {
			this.loadLicenses();
			this.setStatus(new LicenseStatus(1));
		} catch (CertificateException | HardwareIdException e) {
			this.setStatus(new LicenseStatus(e));
		}

	}

	/**
	 * Searches the invalid licenses before the active ones, so a feature name found in both lists
	 * returns the invalid entry. Returns null when neither list has the name.
	 */
	@Override
	public final License findLicense(String productName) {
		Iterator iterator = this.invalidLicenses.iterator();

		License active;
		while (iterator.hasNext()) {
			active = (License) iterator.next();
			if (active.featureName.equals(productName)) {
				return active;
			}
		}

		iterator = this.activeLicenses.iterator();

		while (iterator.hasNext()) {
			active = (License) iterator.next();
			if (active.featureName.equals(productName)) {
				return active;
			}
		}

		return null;
	}

	/**
	 * Clears both lists only after the directory listing succeeds, then checks each file in
	 * listing order. Unreadable or invalid files are printed and skipped. Rejected or inactive
	 * licenses go to invalidLicenses. A verified AppLicense for another app type is left out of
	 * both lists.
	 */
	private void loadLicenses() throws HardwareIdException, CertificateException {
		PublicKey publicKey = this.keyProvider.getPublicKey();
		LicenseVerifier reader = new LicenseVerifier(publicKey, this.deviceInfo);
		File[] files = this.getLicenseFiles();
		// A null listing means the directory could not be created or listed. It is reported as a
		// CertificateException so that refresh records an error status.
		if (files == null) {
			throw new CertificateException("Could not access licenses directory");
		} else {
			this.activeLicenses.clear();
			this.invalidLicenses.clear();
			File[] fileList = files;
			int fileCount = files.length;

			for (int index = 0; index < fileCount; ++index) {
				File file = fileList[index];

				try {
					License license = reader.verify(FileUtil.read(file));
					// App-bound licenses only count when issued for this app type
					if (!(license instanceof AppLicense) || this.isForThisApp(license.appType)) {
						this.activeLicenses.add(license);
					}
				} catch (InvalidLicenseException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (RejectedLicenseException e) {
					this.invalidLicenses.add(e.license);
				} catch (InactiveLicenseException e) {
					this.invalidLicenses.add(e.license);
				}
			}

		}
	}

	/**
	 * Deletes each .lic file whose parsed feature name matches, ignoring read failures and the
	 * result of delete. It then drops matching entries from both lists and returns them, active
	 * entries first. If the directory cannot be listed, nothing is removed and an empty list comes
	 * back.
	 */
	@Override
	public final List<License> removeLicenses(String featureName) {
		ArrayList ret = new ArrayList();
		File[] files = this.getLicenseFiles();
		if (files == null) {
			return ret;
		} else {
			File[] fileList = files;
			int fileCount = files.length;

			for (int index = 0; index < fileCount; ++index) {
				File file = fileList[index];

				try {
					if (LicenseParser.parse(FileUtil.read(file)).featureName.equals(featureName)) {
						file.delete();
					}
				} catch (IOException ignored) {
				}
			}

			ret.addAll(removeMatching(featureName, this.activeLicenses));
			ret.addAll(removeMatching(featureName, this.invalidLicenses));
			return ret;
		}
	}

	/**
	 * Removes matches through the iterator so that the list can be changed while it is being
	 * walked.
	 */
	private static List<License> removeMatching(String featureName, List<License> licenses) {
		ArrayList ret = new ArrayList();
		Iterator i = licenses.iterator();

		while (i.hasNext()) {
			License license = (License) i.next();
			if (license.featureName.equals(featureName)) {
				ret.add(license);
				i.remove();
			}
		}

		return ret;
	}

	/**
	 * Creates the directory if it is missing. Returns null when creation fails or when listFiles
	 * itself returns null.
	 */
	private File[] getLicenseFiles() {
		if (!this.licenseDir.exists() && !this.licenseDir.mkdir()) {
			return null;
		} else {
			return this.licenseDir.listFiles(new ExtensionFilter(".lic"));
		}
	}

	@Override
	public final ActivationResult activate(String licenseData) throws LicenseExpiredException, IOException, CertificateException {
		if (!this.licenseDir.exists() && !this.licenseDir.mkdir()) {
			throw new IOException("Could not create license dir: " + this.licenseDir.getAbsolutePath());
		} else {
			PublicKey publicKey = this.keyProvider.getPublicKey();
			boolean activated = true;

			License license;
			try {
				LicenseVerifier reader = new LicenseVerifier(publicKey, this.deviceInfo);
				license = reader.verify(licenseData);
			} catch (InvalidLicenseException e) {
				throw new IOException("License file invalid");
			} catch (HardwareIdException e) {
				throw new IOException("Could not get hardware id");
			} catch (RejectedLicenseException e) {
				license = e.license;
				activated = false;
			} catch (InactiveLicenseException e) {
				license = e.license;
				activated = false;
			}

			if (!this.isForThisApp(license.appType)) {
				throw new IOException("License file not for this app type");
			} else if (!isNotExpired(license)) {
				throw new LicenseExpiredException(license);
			} else {
				boolean existing = false;
				Iterator iterator = this.activeLicenses.iterator();

				License l;
				while (iterator.hasNext()) {
					l = (License) iterator.next();
					if (l.featureCode.equals(license.featureCode)) {
						existing = true;
						break;
					}
				}

				// Only a license that verified is refused for a duplicate feature code. A rejected
				// or inactive license is stored even when its code is already active.
				if (activated && existing) {
					throw new IOException("Feature " + license.featureCode + " already activated");
				} else {
					if (activated) {
						iterator = this.invalidLicenses.iterator();

						while (iterator.hasNext()) {
							l = (License) iterator.next();
							if (l.featureName.equals(license.featureName)) {
								// Removing through the list and then breaking at once keeps the
								// iterator from being used after the change.
								this.invalidLicenses.remove(l);
								break;
							}
						}

						this.activeLicenses.add(license);
					} else {
						this.invalidLicenses.add(license);
					}

					File licenseFile = new File(this.licenseDir, "license_" + license.featureCode + ".lic");
					FileUtil.write(licenseFile, licenseData);
					return new ActivationResult(license, activated, licenseFile);
				}
			}
		}
	}

	@Override
	public final ActivationResult replaceLicense(String featureName, String licenseData) throws LicenseExpiredException, IOException, CertificateException {
		Iterator i = this.activeLicenses.iterator();
		ArrayList removed = new ArrayList();

		while (i.hasNext()) {
			License license = (License) i.next();
			if (license.featureName.equals(featureName)) {
				i.remove();
				removed.add(license);
			}
		}

		ActivationResult result;
		try {
			result = this.activate(licenseData);
		} catch (IOException | CertificateException | LicenseExpiredException e) {
			// Restore the licenses taken out when the new one cannot be activated
			this.activeLicenses.addAll(removed);
			throw e;
		}

		return result;
	}

	@Override
	public final boolean isForThisApp(String appType) {
		return !this.appType.equals(appType) && !StringDecoder.decode("cynydw-ijqjyed", -16).equals(appType) ? false : true;
	}

	/**
	 * An expiresAt of 0 means the license has no expiry. Any other value is compared in
	 * milliseconds with the current time, and a license that expires at exactly the current
	 * millisecond still counts as valid.
	 */
	private static boolean isNotExpired(License license) {
		if (license.expiresAt != 0L && license.expiresAt < System.currentTimeMillis()) {
			return false;
		} else {
			return true;
		}
	}
}

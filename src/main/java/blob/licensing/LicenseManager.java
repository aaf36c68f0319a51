/*
 * Defines what a license manager offers: loading through refresh, finding a license, and asking
 * whether a feature, a feature name or everything is covered. It also supplies device, product and
 * order details, and changes licenses through activation, replacement or removal. The current
 * status comes through StatusSource, and DefaultLicenseManager implements all of this over a
 * directory of license files.
 */
package blob.licensing;

import blob.device.DeviceInfo;
import blob.feature.Feature;
import blob.license.License;
import blob.licenseinfo.OrderInfo;
import blob.licenseinfo.ProductInfo;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.List;

public interface LicenseManager extends StatusSource {
	void refresh();

	License findLicense(String productName);

	DeviceInfo getDeviceInfo();

	String getAppType();

	boolean isForThisApp(String appType);

	ProductInfo getProductInfo();

	OrderInfo getOrderInfo();

	boolean isLicensed(Feature feature);

	boolean hasFeature(String featureName);

	boolean isEverythingLicensed();

	List<License> getActiveLicenses();

	List<License> getInvalidLicenses();

	List<License> removeLicenses(String featureName);

	ActivationResult activate(String licenseData) throws LicenseExpiredException, IOException, CertificateException;

	ActivationResult replaceLicense(String featureName, String licenseData) throws LicenseExpiredException, IOException, CertificateException;
}

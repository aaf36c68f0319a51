package blob.license;

// A licence issued for one app type
public final class AppLicense extends License {
	public AppLicense(String featureCode, String featureName, String appType, long expiresAt) {
		super(featureCode, featureName, appType, expiresAt);
	}
}

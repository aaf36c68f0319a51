package blob.license;

// A licence as its text carries it: feature code and name, app type, expiry (millis, 0 = never)
public class License {
	public final String featureCode;
	public final String featureName;
	public final String appType;
	public final long expiresAt;

	public License(String featureCode, String featureName, String appType, long expiresAt) {
		this.featureCode = featureCode;
		this.featureName = featureName;
		this.appType = appType;
		this.expiresAt = expiresAt;
	}
}

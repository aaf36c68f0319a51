/*
 * A product that answers true for every feature id and every feature name, carrying a display
 * name, bundle id and description beside its code.
 */
package blob.product;

// Buys every feature
public final class BundleProduct extends Product {
	public final String name;
	public final String bundleId;
	public final String description;

	public BundleProduct(String name, String bundleId, String code, String description) {
		super(code);
		this.name = name;
		this.bundleId = bundleId;
		this.description = description;
	}

	@Override
	public boolean coversFeatureId(int id) {
		return true;
	}

	@Override
	public boolean coversFeatureName(String name) {
		return true;
	}
}

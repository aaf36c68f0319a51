package blob.product;

// Buys a feature known by name only (not in the catalog)
public final class NamedProduct extends Product {
	public final String name;

	public NamedProduct(String code, String name) {
		super(code);
		this.name = name;
	}

	@Override
	public boolean coversFeatureId(int id) {
		return false;
	}

	@Override
	public boolean coversFeatureName(String name) {
		return this.name.equals(name);
	}
}

/*
 * Base for what a licence code buys: it keeps the code, compares it exactly, and leaves feature
 * coverage to subclasses.
 */
package blob.product;

// Something a licence's feature code buys
public abstract class Product {
	public final String code;

	protected Product(String code) {
		this.code = code;
	}

	public final boolean hasCode(String code) {
		return this.code.equals(code);
	}

	public abstract boolean coversFeatureId(int id);

	public abstract boolean coversFeatureName(String name);
}

/*
 * A product tied to one feature id; coversFeatureName searches the feature catalog for an entry
 * holding that id together with the given name.
 */
package blob.product;

import blob.feature.FeatureDefinition;
import blob.feature.FeatureGroup;

// Buys one catalog feature
public final class FeatureProduct extends Product {
	public final int featureId;

	public FeatureProduct(String code, int featureId) {
		super(code);
		this.featureId = featureId;
	}

	@Override
	public boolean coversFeatureId(int id) {
		return this.featureId == id;
	}

	@Override
	public boolean coversFeatureName(String name) {
		// Every group is scanned, and only an entry matching both id and name counts; no match
		// returns false.
		for (FeatureGroup group : FeatureDefinition.catalog().groups) {
			for (FeatureDefinition f : group.features) {
				if (f.id == this.featureId && f.name.equals(name)) {
					return true;
				}
			}
		}
		return false;
	}
}

/*
 * A named group of feature definitions, held in the order given.
 */
package blob.feature;

public final class FeatureGroup {
	public final String name;
	public final FeatureDefinition[] features;

	public FeatureGroup(String name, FeatureDefinition... features) {
		this.name = name;
		this.features = features;
	}
}

/*
 * A fixed registry of named features with integer ids, grouped under named headings. The single
 * catalog is built once when the class loads, and every catalog() call returns that same instance.
 */
package blob.feature;

// A licensable feature (a mixer family); catalog() lists them by maker
public final class FeatureDefinition implements Feature {
	public final int id;
	public final String name;

	public FeatureDefinition(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public int getId() {
		return this.id;
	}

	public static final class Catalog {
		public final FeatureGroup[] groups;

		/**
		 * Package-private, so only this package can assemble a catalog.
		 */
		Catalog(FeatureGroup... groups) {
			this.groups = groups;
		}
	}

	/**
	 * Ids are neither sorted nor contiguous (7 is not used), so find a feature by its id, not by
	 * its position.
	 */
	private static final Catalog CATALOG = new Catalog(
		new FeatureGroup("Behringer / Midas", f(0, "X32"), f(2, "XAir"), f(6, "Wing"), f(13, "Midas HD")),
		new FeatureGroup("Allen & Heath", f(1, "Qu"), f(24, "Qu 5/6/7"), f(4, "GLD"), f(5, "SQ"), f(11, "dLive"),
			f(10, "Avantis"), f(16, "CQ"), f(17, "iLive")),
		new FeatureGroup("Soundcraft", f(3, "Si"), f(8, "Vi"), f(12, "Ui")),
		new FeatureGroup("Yamaha", f(14, "DM3"), f(20, "DM7"), f(15, "TF"), f(25, "CL"), f(26, "QL")),
		new FeatureGroup("Other", f(9, "Mackie DL"), f(18, "StudioLive"), f(19, "TouchMix"), f(21, "DiGiCo SD"),
			f(22, "UMXR"), f(23, "TCSV")));

	private static FeatureDefinition f(int id, String name) {
		return new FeatureDefinition(id, name);
	}

	public static Catalog catalog() {
		return CATALOG;
	}
}

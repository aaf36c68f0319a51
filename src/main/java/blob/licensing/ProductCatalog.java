/*
 * Static catalog linking products to features. getAllProducts builds a fresh list on each call:
 * FeatureProduct entries, each with a StringDecoder string and a number, one NamedProduct, and the
 * bundles from getExtraProducts. The lookups scan that list and ask each product whether it covers
 * a feature id or feature name, or whether it has a given code. findFeatures walks the feature
 * definition groups instead. DefaultLicenseManager uses these lists to decide which product codes
 * a license must carry.
 */
package blob.licensing;

import blob.annotation.PublicApi;
import blob.feature.Feature;
import blob.feature.FeatureDefinition;
import blob.feature.FeatureGroup;
import blob.product.BundleProduct;
import blob.product.FeatureProduct;
import blob.product.NamedProduct;
import blob.product.Product;
import blob.text.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@PublicApi
public final class ProductCatalog {
	/**
	 * Collects each feature definition whose id the product covers, across all groups in catalog
	 * order. A null product gives an empty list.
	 */
	public static List<Feature> findFeatures(Product product) {
		List ret = new ArrayList();
		if (product == null) {
			return ret;
		}

		FeatureGroup[] groups;
		int groupCount = (groups = FeatureDefinition.catalog().groups).length;

		for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
			FeatureGroup bundle = groups[groupIndex];
			FeatureDefinition[] features;
			int featureCount = (features = bundle.features).length;

			for (int featureIndex = 0; featureIndex < featureCount; ++featureIndex) {
				FeatureDefinition feature = features[featureIndex];
				if (product.coversFeatureId(feature.getId())) {
					ret.add(feature);
				}
			}
		}

		return ret;
	}

	/**
	 * Returns every product covering the id, bundles included, in catalog order. An empty result
	 * makes DefaultLicenseManager treat the feature as licensed.
	 */
	public static List<Product> findProductsById(int id) {
		List ret = new ArrayList();

		Product product;
		for (Iterator i = getAllProducts().iterator(); i.hasNext();) {
			product = (Product) i.next();
			if (product.coversFeatureId(id)) {
				ret.add(product);
			}
		}

		return ret;
	}

	/**
	 * Returns the first product that has the code, or null when none does; if several match, the
	 * earlier entry wins.
	 */
	public static Product findProduct(String name) {
		Iterator iterator = getAllProducts().iterator();

		Product product;
		while (iterator.hasNext()) {
			product = (Product) iterator.next();
			if (product.hasCode(name)) {
				return product;
			}
		}

		return null;
	}

	/**
	 * Works like findProductsById but matches through coversFeatureName, with the same rule that
	 * an empty result means licensed.
	 */
	public static List<Product> findProductsByName(String featureName) {
		List ret = new ArrayList();

		Product product;
		for (Iterator iterator = getAllProducts().iterator(); iterator.hasNext();) {
			product = (Product) iterator.next();
			if (product.coversFeatureName(featureName)) {
				ret.add(product);
			}
		}

		return ret;
	}

	/**
	 * Builds four bundle products on each call. They share the display name, the second argument
	 * and the description, and differ only in the suffix joined to a common prefix in the third
	 * argument. isEverythingLicensed asks whether any one of them is licensed.
	 */
	public static List<Product> getExtraProducts() {
		ArrayList ret = new ArrayList();
		ret.add(new BundleProduct("Everything Pack", StringDecoder.decode("wyfepp", -4), StringDecoder.decode("dj.jlsrcc", -17) + StringDecoder.decode(".2z", -1), "All mixers"));
		ret.add(new BundleProduct("Everything Pack", StringDecoder.decode("wyfepp", -4), StringDecoder.decode("dj.jlsrcc", -17) + StringDecoder.decode(".1b", -15), "All mixers"));
		ret.add(new BundleProduct("Everything Pack", StringDecoder.decode("wyfepp", -4), StringDecoder.decode("dj.jlsrcc", -17) + StringDecoder.decode(".2v", -9), "All mixers"));
		ret.add(new BundleProduct("Everything Pack", StringDecoder.decode("wyfepp", -4), StringDecoder.decode("dj.jlsrcc", -17) + StringDecoder.decode(".3o", -2), "All mixers"));
		return ret;
	}

	/**
	 * This order decides which product findProduct returns first and the order of the
	 * findProductsById and findProductsByName results. Two entries are built with the value 8,
	 * each from a different string.
	 */
	private static List<Product> getAllProducts() {
		ArrayList ret = new ArrayList();
		ret.add(new FeatureProduct(StringDecoder.decode("nc98", -16), 0));
		ret.add(new FeatureProduct(StringDecoder.decode("fiqz", -8), 2));
		ret.add(new FeatureProduct(StringDecoder.decode("zew", -19), 4));
		ret.add(new FeatureProduct(StringDecoder.decode("ei", -14), 1));
		ret.add(new FeatureProduct(StringDecoder.decode("mtcg7", -12), 24));
		ret.add(new FeatureProduct(StringDecoder.decode("yw", -6), 5));
		ret.add(new FeatureProduct(StringDecoder.decode("lb", -19), 3));
		ret.add(new FeatureProduct(StringDecoder.decode("zm", -4), 8));
		ret.add(new FeatureProduct(StringDecoder.decode("oyre", -22), 8));
		ret.add(new FeatureProduct(StringDecoder.decode("cmes", -10), 12));
		ret.add(new FeatureProduct(StringDecoder.decode("jvat", -13), 6));
		ret.add(new FeatureProduct(StringDecoder.decode("izh", -22), 9));
		ret.add(new FeatureProduct(StringDecoder.decode("ltqdm", -8), 11));
		ret.add(new FeatureProduct(StringDecoder.decode("xsxkqfp", -23), 10));
		ret.add(new FeatureProduct(StringDecoder.decode("kgbyqfb", -24), 13));
		ret.add(new FeatureProduct(StringDecoder.decode("kmypy5", -12), 14));
		ret.add(new FeatureProduct(StringDecoder.decode("jlxox8", -11), 20));
		ret.add(new FeatureProduct(StringDecoder.decode("fhtam", -7), 15));
		ret.add(new FeatureProduct(StringDecoder.decode("kmyox", -12), 25));
		ret.add(new FeatureProduct(StringDecoder.decode("hjvzu", -9), 26));
		ret.add(new FeatureProduct(StringDecoder.decode("mtoc", -12), 16));
		ret.add(new FeatureProduct(StringDecoder.decode("hopspcl", -7), 17));
		ret.add(new FeatureProduct(StringDecoder.decode("wylzs", -7), 18));
		ret.add(new FeatureProduct(StringDecoder.decode("acmdw", -10), 19));
		ret.add(new FeatureProduct(StringDecoder.decode("mrbm", -9), 21));
		ret.add(new FeatureProduct(StringDecoder.decode("wozt", -2), 22));
		ret.add(new FeatureProduct(StringDecoder.decode("hqgj", -14), 23));
		ret.add(new NamedProduct(StringDecoder.decode("jx", -18), "RF Integration"));
		// The bundles come last, so every lookup reaches them only after all of the FeatureProduct
		// and NamedProduct entries.
		ret.addAll(getExtraProducts());
		return ret;
	}
}

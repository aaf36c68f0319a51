package blob.base;

/** Sizes the screens are laid out in. */
public final class Metrics {
	public static final float unitSize = 64f;
	public static final float spacing = 8f;
	public static final float tightSpacing = 4f;

	private Metrics() {}
}

package blob.ui;

/** Sizes widgets are laid out in. */
public final class Metrics {
	public static final float unitWidth = 96f;
	public static final float unitHeight = 48f;
	public static final float padding = 4f;
	/**
	 * Both spacings are 4, and rowGap equals padding, also 4. Changing padding moves rowGap too.
	 */
	public static final float spacing = 4f, tightSpacing = 4f;
	/** The size of a screen's unit cell. */
	public static final float unitSize = 64f;
	/** The scale of the routing matrix's sizes, the least size of a cell shown in part, the gap between table rows. */
	public static final float unit = 1f, minSize = 24f, rowGap = padding;

	private Metrics() {}
}

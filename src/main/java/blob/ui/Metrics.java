package blob.ui;

/** Sizes widgets are laid out in. */
public final class Metrics {
	public static final float unitWidth = 96f;
	public static final float unitHeight = 48f;
	public static final float padding = 4f;

	private Metrics() {}
}

package blob.style;

/** Space between widgets. */
public final class Spacing {
	public static final float DEFAULT = 8f;

	private Spacing() {}
}

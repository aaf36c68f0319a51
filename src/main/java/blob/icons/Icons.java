package blob.icons;

/** Names of menu icons. */
public final class Icons {
	public static final String SEND = "send";

	private Icons() {}
}

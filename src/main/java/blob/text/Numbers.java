package blob.text;

public final class Numbers {
	public static String format(int n) {
		return Integer.toString(n);
	}

	private Numbers() {}
}

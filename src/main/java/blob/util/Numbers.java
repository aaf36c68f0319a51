/*
 * Formats an int as decimal text; the class cannot be instantiated.
 */
package blob.util;

public final class Numbers {
	private Numbers() {
	}

	public static String toText(int n) {
		return Integer.toString(n);
	}
}

package blob.util;

public final class Texts {
	// the text up to its first NUL, trimmed
	public static String clean(String text) {
		int end = text.indexOf('\0');
		return (end < 0 ? text : text.substring(0, end)).trim();
	}
}

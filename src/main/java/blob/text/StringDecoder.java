package blob.text;

// Shifts a-z and 0-9 by a given amount, wrapping; other characters stay
public final class StringDecoder {
	public static String decode(String text, int shift) {
		StringBuilder out = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			if (c >= 'a' && c <= 'z') {
				c = (char) ('a' + Math.floorMod(c - 'a' + shift, 26));
			} else if (c >= '0' && c <= '9') {
				c = (char) ('0' + Math.floorMod(c - '0' + shift, 10));
			}
			out.append(c);
		}
		return out.toString();
	}
}

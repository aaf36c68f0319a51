/*
 * Joins the parts with dots through String.valueOf, so a null part becomes "null".
 */
package blob.path;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class PathUtil {

	public static String join(Object... parts) {
		return Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining("."));
	}
}

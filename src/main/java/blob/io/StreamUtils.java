/*
 * Reads a stream to its end in one call, as bytes or as UTF-8 text; the stream is left open.
 */
package blob.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtils {
	private StreamUtils() {
	}

	public static byte[] readBytes(InputStream stream) throws IOException {
		return stream.readAllBytes();
	}

	public static String readString(InputStream stream) throws IOException {
		return new String(readBytes(stream), StandardCharsets.UTF_8);
	}
}

package blob.util;

/** Reads big-endian values from bytes. */
public final class Bytes {
	public static final Bytes reader = new Bytes();

	public int readShort(byte[] data, int offset) {
		return (data[offset] & 0xFF) << 8 | data[offset + 1] & 0xFF;
	}
}

/*
 * Stores 16-bit values big-endian: put writes 0x1234 as 0x12 then 0x34, and get masks each byte so
 * 0xFF, 0xFF reads as 65535, not -1.
 */
package blob.bytes;

public final class Buffer {
	// big-endian unsigned shorts in a byte array
	public static final class Shorts {
		public static int get(byte[] data, int offset) {
			return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
		}

		public static void put(byte[] data, int offset, int value) {
			// Only the low 16 bits of value are kept.
			data[offset] = (byte) (value >> 8);
			data[offset + 1] = (byte) value;
		}
	}
}

/*
 * Shorts go high byte then low, and each write keeps only the low eight bits: 0x1234 gives 0x12,
 * then 0x34. The size only presizes the growable stream.
 */
package blob.io;

import java.io.ByteArrayOutputStream;

/** Writes big-endian values; toByteArray gives what was written. */
public final class ByteWriter {
	private final ByteArrayOutputStream out;

	public ByteWriter(int size) {
		this.out = new ByteArrayOutputStream(size);
	}

	public void writeShort(int value) {
		out.write(value >> 8);
		out.write(value);
	}

	public void writeByte(byte value) {
		out.write(value);
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}
}

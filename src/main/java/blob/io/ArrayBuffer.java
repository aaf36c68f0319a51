/*
 * One cursor serves both reads and writes and moves by each value's width. The array never grows,
 * so going past its end throws.
 */
package blob.io;

import blob.bytes.Buffer;

// reads and writes big-endian values at a position in a fixed byte array
public final class ArrayBuffer {
	private final byte[] data;
	private int pos;

	public ArrayBuffer(int size) {
		this(new byte[size]);
	}

	public ArrayBuffer(byte[] data) {
		this.data = data;
	}

	public void writeShort(int value) {
		Buffer.Shorts.put(data, pos, value);
		pos += 2;
	}

	public void writeBytes(byte[] bytes) {
		System.arraycopy(bytes, 0, data, pos, bytes.length);
		pos += bytes.length;
	}

	public int readShort() {
		pos += 2;
		// The cursor moves first, so the read uses the two bytes it just passed.
		return Buffer.Shorts.get(data, pos - 2);
	}

	public int readByte() {
		return data[pos++];
	}

	public void skip(int count) {
		pos += count;
	}

	public int position() {
		return pos;
	}

	public byte[] array() {
		return data;
	}
}

/*
 * A Codec for raw bytes that hands the same array back in both directions, without copying.
 */
package blob.codec;

public final class ByteArrayCodec implements Codec<byte[]> {
	@Override
	public byte[] encode(byte[] value) {
		return value;
	}

	@Override
	public byte[] decode(byte[] data) {
		return data;
	}
}

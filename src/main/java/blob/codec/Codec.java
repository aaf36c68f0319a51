package blob.codec;

import blob.bytes.Buffer;

// turns a node's value into the bytes the device sends and back
public interface Codec<T> {
	byte[] encode(T value);
	T decode(byte[] data);

	Codec<Integer> SHORT = new Codec<Integer>() {
		public byte[] encode(Integer value) {
			byte[] data = new byte[2];
			Buffer.Shorts.put(data, 0, value);
			return data;
		}

		public Integer decode(byte[] data) {
			return Buffer.Shorts.get(data, 0);
		}
	};
}

/*
 * Component whose nested Header reads and writes three shorts and one byte in the same field
 * order.
 */
package blob.packet;

import blob.core.Component;
import blob.io.ByteWriter;
import blob.util.Bytes;

public final class ItemRecord extends Component {

	public static final class Header {
		public int version;
		public int sequence;
		public int flags;
		public int mode;

		/**
		 * Needs at least 7 bytes: shorts at offsets 0, 2 and 4, then mode at offset 6, masked to 0
		 * to 255.
		 */
		public final void readFrom(byte[] data) {
			this.version = Bytes.reader.readShort(data, 0);
			this.sequence = Bytes.reader.readShort(data, 2);
			this.flags = Bytes.reader.readShort(data, 4);
			this.mode = data[6] & 0xFF;
		}

		public final byte[] toBytes() {
			final ByteWriter writer = new ByteWriter(9);
			writer.writeShort(version);
			writer.writeShort(sequence);
			writer.writeShort(flags);
			// The cast keeps only the low 8 bits, so a mode of 300 is written as 44.
			writer.writeByte((byte) mode);
			return writer.toByteArray();
		}
	}
}

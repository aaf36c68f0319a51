package blob.binding;

import blob.data.DataParam;

// a value kept in part of a data block: decode reads it from the block's bytes, encode gives the block's new bytes
public abstract class BlockBinding {
	protected final DataParam<byte[]> block;

	protected BlockBinding(DataParam<byte[]> block) {
		this.block = block;
	}

	public abstract Object decode(Object value);

	public abstract Object encode(Object value);
}

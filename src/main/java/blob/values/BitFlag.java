package blob.values;

import blob.binding.Property;
import blob.binding.Value;

/** One bit of an int value as a flag. */
public class BitFlag extends Property<Boolean> {
	private final Value<Integer> bits;
	private final int mask;

	public BitFlag(Value<Integer> bits, int mask) {
		this.bits = bits;
		this.mask = mask;
		follow(bits);
	}

	@Override
	protected Boolean read() {
		return (bits.get() & mask) != 0;
	}

	@Override
	public void set(Boolean on, Object source) {
		bits.set(on ? bits.get() | mask : bits.get() & ~mask, source);
	}
}

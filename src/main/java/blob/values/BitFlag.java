/*
 * Exposes the masked bits of a long value as a flag: it reads true if any masked bit is set, and
 * setting ORs in or clears the whole mask.
 */
package blob.values;

import blob.binding.Property;
import blob.binding.Value;

/** One bit of a long value as a flag. */
public class BitFlag extends Property<Boolean> {
	private final Value<Long> bits;
	private final long mask;

	public BitFlag(Value<Long> bits, long mask) {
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

/*
 * Each opcode getter adds the index to a fixed base: 4129, 4172, 4184, 4196, 4208 and 4232. The
 * second to fifth bases are 12 apart, so getSecondOpcode(12) equals getThirdOpcode(0).
 */
package blob.packet;

import blob.channel.OpcodeSet;

public class OpcodeTable extends OpcodeSet {
	@Override
	public int getFirstOpcode(int i) {
		return i + 4129;
	}

	@Override
	public int getSecondOpcode(int i) {
		return i + 4172;
	}

	@Override
	public int getThirdOpcode(int i) {
		return i + 4184;
	}

	@Override
	public int getFourthOpcode(int i) {
		return i + 4196;
	}

	@Override
	public int getFifthOpcode(int i) {
		return i + 4208;
	}

	/**
	 * 0 gives 4159, and every other value, negatives included, gives 4158.
	 */
	@Override
	public int getToggleOpcode(int i) {
		if (i == 0) {
			return 4159;
		}
		return 4158;
	}

	@Override
	public int getSixthOpcode(int i) {
		return i + 4232;
	}

	@Override
	public int getTableVersion() {
		return 4098;
	}
}

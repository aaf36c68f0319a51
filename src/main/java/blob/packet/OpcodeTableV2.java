/*
 * Each opcode base and toggle value is 29 below the matching one in OpcodeTable (4129 becomes
 * 4100, 4159 becomes 4130); the version is 4097 instead of 4098.
 */
package blob.packet;

public final class OpcodeTableV2 extends OpcodeTable {
	@Override
	public final int getFirstOpcode(int i) {
		return i + 4100;
	}

	@Override
	public final int getSecondOpcode(int i) {
		return i + 4143;
	}

	@Override
	public final int getThirdOpcode(int i) {
		return i + 4155;
	}

	@Override
	public final int getFourthOpcode(int i) {
		return i + 4167;
	}

	@Override
	public final int getFifthOpcode(int i) {
		return i + 4179;
	}

	@Override
	public final int getToggleOpcode(int i) {
		if (i == 0) {
			return 4130;
		}
		return 4129;
	}

	@Override
	public final int getSixthOpcode(int i) {
		return i + 4203;
	}

	@Override
	public final int getTableVersion() {
		return 4097;
	}
}

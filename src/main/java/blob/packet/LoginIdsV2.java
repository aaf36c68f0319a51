/*
 * LoginIds with types B to D at 4156, 4154 and 4155, and a wider parameter mapping that throws
 * instead of returning 0.
 */
package blob.packet;

public final class LoginIdsV2 extends LoginIds {
	public LoginIdsV2(BaseSession baseSession) {
		super(baseSession);
	}

	@Override
	public final int getTypeB() {
		return 4156;
	}

	@Override
	public final int getTypeC() {
		return 4154;
	}

	@Override
	public final int getTypeD() {
		return 4155;
	}

	/**
	 * Compared with CommandIds, 0 to 8 match (4105 to 4113); 9 to 14 shift up one to 4115 to 4120
	 * because 4114 moves to index 24; 15 and 16 swap to 4122 and 4121; 17, 18 and 20 to 23 also
	 * shift up one; 25 to 31 add 4129 to 4135 out of order.
	 */
	@Override
	public final int mapParam(int i) {
		switch (i) {
			case 0:
				return 4105;
			case 1:
				return 4106;
			case 2:
				return 4107;
			case 3:
				return 4108;
			case 4:
				return 4109;
			case 5:
				return 4110;
			case 6:
				return 4111;
			case 7:
				return 4112;
			case 8:
				return 4113;
			case 9:
				return 4115;
			case 10:
				return 4116;
			case 11:
				return 4117;
			case 12:
				return 4118;
			case 13:
				return 4119;
			case 14:
				return 4120;
			case 15:
				return 4122;
			case 16:
				return 4121;
			case 17:
				return 4123;
			case 18:
				return 4124;
			case 20:
				return 4125;
			case 21:
				return 4126;
			case 22:
				return 4127;
			case 23:
				return 4128;
			case 24:
				return 4114;
			case 25:
				return 4132;
			case 26:
				return 4133;
			case 27:
				return 4131;
			case 28:
				return 4129;
			case 29:
				return 4134;
			case 30:
				return 4130;
			case 31:
				return 4135;
		}
		// Index 19, negatives and anything past 31 throw here with the index in the message,
		// whereas CommandIds returns 0.
		throw new RuntimeException("Param " + i + " not implemented");
	}
}

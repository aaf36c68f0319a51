/*
 * Each text getter passes one fixed key to the inherited getString; no text is stored in this
 * class, so every call goes back to getString.
 */
package blob.packet;

import blob.protocol.MessageTable;

public final class MessageStrings extends MessageTable {
	@Override
	public final String getFirstText() {
		return getString(4096);
	}

	@Override
	public final String getSecondText() {
		return getString(4097);
	}

	@Override
	public final String getThirdText() {
		return getString(4098);
	}

	@Override
	public final String getFourthText() {
		return getString(4099);
	}

	@Override
	public final String getFifthText() {
		return getString(4100);
	}

	@Override
	public final String getSixthText() {
		return getString(4101);
	}

	@Override
	public final String getSeventhText() {
		return getString(4102);
	}

	@Override
	public final String getEighthText() {
		return getString(4103);
	}

	@Override
	public final String getNinthText() {
		return getString(4104);
	}

	@Override
	public final String getTenthText() {
		return getString(4105);
	}

	/**
	 * The first ten getters use the consecutive keys 4096 to 4105; this one skips 4106 and uses
	 * 4107.
	 */
	@Override
	public final String getLastText() {
		return getString(4107);
	}
}

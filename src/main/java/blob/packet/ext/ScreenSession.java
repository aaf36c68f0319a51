/*
 * Screen component whose primary, secondary and tertiary ids are fixed at 4115, 4099 and 4101; the
 * host goes straight to ScreenBase.
 */
package blob.packet.ext;

import blob.core.ComponentHost;
import blob.session.ScreenBase;

public final class ScreenSession extends ScreenBase {
	public ScreenSession(ComponentHost host) {
		super(host);
	}

	@Override
	public final int getPrimaryId() {
		return 4115;
	}

	@Override
	public final int getSecondaryId() {
		return 4099;
	}

	@Override
	public final int getTertiaryId() {
		return 4101;
	}
}

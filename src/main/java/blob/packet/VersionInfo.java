/*
 * Reports a fixed version number of 1 through VersionTable.
 */
package blob.packet;

import blob.protocol.VersionTable;

public final class VersionInfo extends VersionTable {
	@Override
	public final int getVersion() {
		return 1;
	}
}

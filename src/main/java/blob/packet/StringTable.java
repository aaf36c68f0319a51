/*
 * Maps text index i to string key i + 4800, so index 5 reads key 4805.
 */
package blob.packet;

import blob.protocol.TextTable;

public final class StringTable extends TextTable {
	@Override
	public final String getText(int i) {
		return getString(i + 4800);
	}
}

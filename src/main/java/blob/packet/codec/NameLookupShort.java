/*
 * Shifts every name key up one to i + 4103, so index 0 reads 4103, and adds a title read from the
 * fixed key 4099.
 */
package blob.packet.codec;

import blob.lookup.Lookup;

public final class NameLookupShort extends NameLookup {
	public NameLookupShort(Lookup provider) {
		super(provider);
	}

	@Override
	public final String getTitle() {
		return getString(4099);
	}

	@Override
	public final String getName(int i) {
		return getString(i + 4103);
	}
}

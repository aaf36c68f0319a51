/*
 * Wraps a provider Lookup and maps name index i to string key i + 4102, so index 0 reads 4102.
 */
package blob.packet.codec;

import blob.lookup.Lookup;

public class NameLookup extends Lookup {
	public NameLookup(Lookup provider) {
		super(provider);
	}

	@Override
	public String getName(int i) {
		return getString(i + 4102);
	}
}

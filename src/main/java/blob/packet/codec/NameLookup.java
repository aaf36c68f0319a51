package blob.packet.codec;

import blob.naming.NameProvider;

public class NameLookup extends NameProvider {
	public NameLookup(NameProvider provider) {
		super(provider);
	}

	@Override
	public String getName(int i) {
		return getString(i + 4102);
	}
}

package blob.addressing;

import blob.protocol.AddressBuilder;

// the addresses of one owner's messages on the mixer
public class AddressMap extends AddressBuilder {
	public AddressMap(String owner) {
		super(owner);
	}
}

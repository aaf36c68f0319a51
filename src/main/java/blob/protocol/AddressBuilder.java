package blob.protocol;

import blob.addressing.AddressSource;

// addresses of the device's messages: owner:id, the owner and type id of their Message
public class AddressBuilder implements AddressSource {
	private final String owner;

	public AddressBuilder(String owner) {
		this.owner = owner;
	}

	@Override
	public final String address(int id) {
		return owner + ":" + id;
	}
}

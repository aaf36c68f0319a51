package blob.protocol;

import blob.addressing.AddressSource;

// addresses of the device's messages: the prefix and the message id
public class AddressBuilder implements AddressSource {
	private final String prefix;

	public AddressBuilder(String prefix) {
		this.prefix = prefix;
	}

	@Override
	public final String address(int id) {
		return prefix + id;
	}
}

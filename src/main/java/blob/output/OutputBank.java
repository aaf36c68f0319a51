package blob.output;

import blob.addressing.AddressSource;

import java.util.List;

// the outputs presets are sent through, by group, and the addresses of their messages
public class OutputBank<T> {
	private final AddressSource addresses;
	private final List<T> outputs;

	public OutputBank(AddressSource addresses, List<T> outputs) {
		this.addresses = addresses;
		this.outputs = outputs;
	}

	public AddressSource getAddresses() {
		return addresses;
	}

	public T getOutput(int group) {
		return outputs.get(group);
	}
}

package blob.address;

// an address a model answers at: its bus and id there
public final class Address {
	public final int bus, id;

	public Address(int bus, int id) {
		this.bus = bus;
		this.id = id;
	}

	@Override
	public String toString() {
		return bus + "." + id;
	}
}

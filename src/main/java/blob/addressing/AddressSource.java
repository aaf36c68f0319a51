package blob.addressing;

// gives the address of a message id on one device
public interface AddressSource {
	String address(int id);
}

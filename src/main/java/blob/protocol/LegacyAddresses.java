package blob.protocol;

// the older message set: scene reset (260), preset link (4108) and cue select (4096) are fixed ids
public final class LegacyAddresses extends AddressBuilder {
	public LegacyAddresses(String owner) {
		super(owner);
	}

	public String resetAddress() {
		return address(260);
	}

	public String presetLinkAddress() {
		return address(4108);
	}

	public String cueSelectAddress() {
		return address(4096);
	}
}

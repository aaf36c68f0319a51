package blob.enumcatalog;

import blob.choice.EnumOption;

public final class OptionCatalog {
	private OptionCatalog() {
	}

	// the option of a catalog label id and the device's value for it
	public static EnumOption option(int id, int value) {
		return new EnumOption("Option " + id, id, value);
	}
}

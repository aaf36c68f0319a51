/*
 * Makes Address values, either directly or by parsing the "bus.id" text that Address.toString
 * writes.
 */
package blob.address;

public final class Addresses {
	private Addresses() {
	}

	public static Address of(int bus, int id) {
		return new Address(bus, id);
	}

	// "bus.id", as Address.toString writes it
	public static Address parse(String text) {
		// Splits at the first dot; with no dot, indexOf gives -1 and substring throws.
		int dot = text.indexOf('.');
		return of(Integer.parseInt(text.substring(0, dot).trim()), Integer.parseInt(text.substring(dot + 1).trim()));
	}
}

/*
 * Stores a model's feature values as integers under string keys. Flags are kept as 1 or 0 and read
 * back as true for any nonzero value, so a number can also be read as a flag.
 */
package blob.model;

import java.util.HashMap;
import java.util.Map;

// what a device model has: flags and numbers by key
public final class Features {
	private final Map<String, Integer> values = new HashMap<>();

	public void setFlag(String key, boolean value) {
		values.put(key, value ? 1 : 0);
	}

	public void setNumber(String key, int value) {
		values.put(key, value);
	}

	public boolean getFlag(String key) {
		return getInt(key, 0) != 0;
	}

	/**
	 * A missing key gives defaultValue; getFlag passes 0, so an unknown flag reads false.
	 */
	public int getInt(String key, int defaultValue) {
		return values.getOrDefault(key, defaultValue);
	}
}

package blob.patchbay;

import blob.binding.Value;

/** Something patched from a source group and an input within it. */
public interface Network {
	Value<Integer> getInputParam();
	Value<Integer> getGroupParam();
	String getTitle();
}

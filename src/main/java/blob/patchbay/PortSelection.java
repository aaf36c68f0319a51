package blob.patchbay;

import blob.binding.Value;

/** What feeds a port: its source group and input (1-based, 0 = none). */
public interface PortSelection {
	Value<Integer> getGroupParam();
	Value<Integer> getInputParam();
}

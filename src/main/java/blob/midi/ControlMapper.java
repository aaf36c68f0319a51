package blob.midi;

import java.util.HashMap;
import java.util.Map;

/** Which target each control of a surface layer drives. */
public class ControlMapper {
	private final Map<Long, Integer> targets = new HashMap<>();

	private static long key(int layer, int control) {
		return ((long) layer << 32) | (control & 0xffffffffL);
	}

	public void register(int layer, int control, int target) {
		targets.put(key(layer, control), target);
	}

	public void unregister(int layer, int control) {
		targets.remove(key(layer, control));
	}

	/** Takes a control of the base layer for itself. */
	public void register(int control) {
		register(0, control, control);
	}

	public void unregister(int control) {
		unregister(0, control);
	}

	/** The target of a control, or null. */
	public Integer target(int layer, int control) {
		return targets.get(key(layer, control));
	}
}

/*
 * A device control that puts itself in the device's control map under its id at construction, so a
 * later control with the same id replaces it there. Actions attach either as plain targets or per
 * event name, with events kept in insertion order.
 */
package blob.control;

import blob.action.Action;
import blob.device.Device;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// A control of a device; it registers itself with the device under its id.
public abstract class Control {
	public final String id;
	public String label;
	public boolean selectable;
	public int mode;
	public int feedbackValue = 127;
	public final List<Action> targets = new ArrayList<>();
	public final Map<String, List<Action>> eventTargets = new LinkedHashMap<>();

	protected Control(Device device, String id, String label) {
		this.id = id;
		this.label = label;
		device.controls.put(id, this);
	}

	public void addTarget(Action action) {
		targets.add(action);
	}

	public void addEventTarget(Action action, String event) {
		// computeIfAbsent creates each event's list on first use, so repeated adds for one event
		// append in order and keep duplicates.
		eventTargets.computeIfAbsent(event, e -> new ArrayList<>()).add(action);
	}
}

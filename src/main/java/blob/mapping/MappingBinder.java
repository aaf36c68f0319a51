/*
 * Binds a device's controls. Subclasses fill the assigners map inside registerControls, and bind
 * then hands each control whose id has an entry to that assigner.
 */
package blob.mapping;

import blob.binding.BindingContext;
import blob.control.Control;
import blob.device.Device;

import java.util.HashMap;
import java.util.Map;

// Gives each control of a device the targets its assigner (by control id) names.
public abstract class MappingBinder {
	/**
	 * registry is set to the same object as device.
	 */
	protected final Device device, registry;
	protected final BindingContext controls;
	protected final Map<String, Assigner> assigners = new HashMap<>();

	protected MappingBinder(Device device, BindingContext context) {
		this.device = device;
		this.registry = device;
		this.controls = context;
	}

	protected abstract void registerControls();

	public void bind() {
		// This must run first, because the loop below only finds assigners already put in the map.
		// Controls with no entry are left untouched.
		registerControls();
		for (Control control : device.controls.values()) {
			Assigner assigner = assigners.get(control.id);
			if (assigner != null) {
				assigner.assign(control);
			}
		}
	}
}

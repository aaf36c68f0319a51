package blob.mapping;

import blob.async.Promise;
import blob.binding.BindingContext;
import blob.control.Control;
import blob.device.Connection;
import blob.device.Device;
import blob.layout.ControlFactory;

import java.util.List;

// The mapping of one control surface model: its setup messages, its controls and their bindings.
public abstract class BaseMapping {
	protected final Device device;

	protected BaseMapping(Device device) {
		this.device = device;
	}

	public abstract Promise<Void> sendInit(Connection<?> connection);

	public abstract boolean isEnabled();

	public abstract int getModelId();

	public abstract List<Control> createControls(ControlFactory controlFactory);

	public abstract void bind(BindingContext context);
}

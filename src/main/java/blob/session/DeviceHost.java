package blob.session;

import blob.library.PresetLibrary;
import blob.routing.Router;

// a session that also has the preset library used when offline
public class DeviceHost extends SessionHost {
	public final PresetLibrary<?> presetLibrary;

	public DeviceHost(Router router, boolean offline, PresetLibrary<?> presetLibrary) {
		super(router, offline);
		this.presetLibrary = presetLibrary;
	}
}

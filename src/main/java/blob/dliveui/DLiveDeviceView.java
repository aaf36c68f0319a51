/*
 * A device view built from device info that also holds the mixer engine behind it.
 */
package blob.dliveui;

import blob.device.DeviceInfo;
import blob.mixer.MixerEngine;
import blob.ui.DeviceView;

public final class DLiveDeviceView extends DeviceView {
	public final MixerEngine engine;

	public DLiveDeviceView(MixerEngine engine, DeviceInfo info) {
		super(info);
		this.engine = engine;
	}
}

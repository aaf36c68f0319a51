/*
 * An abstract component, built on a host, that subclasses complete to send a preset's data over an
 * event bus and to expose a request id and a response id.
 */
package blob.reply;

import blob.core.Component;
import blob.core.ComponentHost;
import blob.event.EventBus;
import blob.mixer.FxManager;
import blob.scenes.PresetItem;

/** Sends a preset's data to an FX unit. */
public abstract class ReplyHandler extends Component implements FxManager, blob.settings.DeviceSettings {
	public ReplyHandler(ComponentHost host) {
		super(host);
	}

	public abstract void reply(PresetItem presetItem, byte[] data, EventBus bus);

	public abstract int getRequestId();

	public abstract int getResponseId();
}

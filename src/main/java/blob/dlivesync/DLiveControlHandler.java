package blob.dlivesync;

import blob.handlers.ChannelHandler;
import blob.message.Message;
import blob.mixer.MixerEngine;
import blob.routing.Router;
import blob.stagebox.ChannelIdMapper;

// passes the dLive's channel control messages on to the engine's listeners ("control")
public final class DLiveControlHandler implements ChannelHandler {
	private final MixerEngine engine;

	public DLiveControlHandler(ChannelIdMapper mapper, Router output, MixerEngine engine) {
		this.engine = engine;
	}

	@Override
	public void onMessage(Message message) {
		engine.eventBus.post("control", message);
	}
}

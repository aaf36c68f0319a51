/*
 * Default reply handler that ReplyPacketA and ReplyPacketB override: replies become type-4199
 * messages owned by this component's owner and posted under key "s", with request id 4195 and
 * response id 4196.
 */
package blob.packet.codec;

import blob.core.ComponentHost;
import blob.event.EventBus;
import blob.message.Message;
import blob.reply.ReplyHandler;
import blob.scenes.PresetItem;

public class ReplyPacketBase extends ReplyHandler {
	public ReplyPacketBase(ComponentHost host) {
		super(host);
	}

	@Override
	public void reply(PresetItem presetItem, byte[] data, EventBus bus) {
		Message message = new Message();
		message.owner = getOwner();
		message.type = 4199;
		message.payload = data;
		bus.post("s", message);
	}

	@Override
	public int getRequestId() {
		return 4195;
	}

	@Override
	public int getResponseId() {
		return 4196;
	}
}

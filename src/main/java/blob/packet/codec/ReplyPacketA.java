/*
 * Reply handler that posts each reply as a type-4319 message owned by this component's owner under
 * key "s", with request id 4315 and response id 4316; the preset item is not read.
 */
package blob.packet.codec;

import blob.core.ComponentHost;
import blob.event.EventBus;
import blob.message.Message;
import blob.scenes.PresetItem;

public final class ReplyPacketA extends ReplyPacketBase {
	public ReplyPacketA(ComponentHost host) {
		super(host);
	}

	@Override
	public final void reply(PresetItem presetItem, byte[] data, EventBus bus) {
		Message message = new Message();
		message.owner = getOwner();
		message.type = 4319;
		message.payload = data;
		bus.post("s", message);
	}

	@Override
	public final int getRequestId() {
		return 4315;
	}

	@Override
	public final int getResponseId() {
		return 4316;
	}
}

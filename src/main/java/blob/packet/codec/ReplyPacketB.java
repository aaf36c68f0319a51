/*
 * Same shape as ReplyPacketA, with reply type 4197, request id 4194 and response id 4195; only the
 * byte array goes into the message, and the preset item is not read.
 */
package blob.packet.codec;

import blob.core.ComponentHost;
import blob.event.EventBus;
import blob.message.Message;
import blob.scenes.PresetItem;

public final class ReplyPacketB extends ReplyPacketBase {
	public ReplyPacketB(ComponentHost host) {
		super(host);
	}

	@Override
	public final void reply(PresetItem presetItem, byte[] data, EventBus bus) {
		Message message = new Message();
		message.owner = getOwner();
		message.type = 4197;
		message.payload = data;
		bus.post("s", message);
	}

	@Override
	public final int getRequestId() {
		return 4194;
	}

	@Override
	public final int getResponseId() {
		return 4195;
	}
}

/*
 * Response code is fixed at 4107; transmit puts the caller's byte array itself, not a copy, in a
 * type-4106 message stamped with this handler's owner and posts it on the bus under key "s".
 */
package blob.packet;

import blob.event.EventBus;
import blob.message.Message;
import blob.protocol.PacketHandler;

public final class HeartbeatPacket extends PacketHandler {
	@Override
	public final int getResponseCode() {
		return 4107;
	}

	@Override
	public final void transmit(byte[] data, EventBus bus) {
		Message message = new Message();
		message.owner = getOwner();
		message.type = 4106;
		message.payload = data;
		bus.post("s", message);
	}
}

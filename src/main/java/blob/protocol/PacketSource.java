package blob.protocol;

import blob.event.EventBus;

/** Sends a console packet on the bus. */
public interface PacketSource {
	int getResponseCode();

	void transmit(byte[] data, EventBus bus);
}

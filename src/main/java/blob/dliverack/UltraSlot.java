/*
 * A rack slot device whose chain, slot, index, reply-packet settings and engine context all pass
 * straight to its base.
 */
package blob.dliverack;

import blob.packet.codec.ReplyPacketA;
import blob.processing.WideChannelFactory;

/** An UltraFX slot of the dLive rack. */
public final class UltraSlot extends blob.ultra.UltraDevice {
    public UltraSlot(WideChannelFactory chain, int slot, int index, ReplyPacketA settings, blob.engine.DeviceContext engine) {
        super(chain, slot, index, settings, engine);
    }
}

package blob.ultra;

import blob.packet.codec.ReplyPacketA;
import blob.processing.ChannelProcessor;
import blob.processing.WideChannelFactory;
import blob.remote.RemoteEngine;

/** A processor in an UltraFX slot: the wide (65-block) channel processor. */
public class UltraDevice extends ChannelProcessor {
    public UltraDevice(WideChannelFactory chain, int slot, int index, ReplyPacketA settings, RemoteEngine engine) {
        super(chain, slot, index, settings, engine);
    }
}

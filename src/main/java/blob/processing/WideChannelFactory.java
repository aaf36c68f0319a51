/*
 * Factory variant for UfxEngine that passes 8 as the ultrafx value and also builds UltraSlot
 * objects; plain devices still come from the inherited final createDevice.
 */
package blob.processing;

import blob.packet.codec.ReplyPacketA;

public final class WideChannelFactory extends ChannelProcessorFactory {
   public WideChannelFactory(blob.engine.UfxEngine engine) {
      super(engine, 8);
   }

   @Override
   public final blob.dliverack.UltraSlot createUltraSlot(int slot, int index, ReplyPacketA source, blob.engine.DeviceContext engine) {
      return new blob.dliverack.UltraSlot(this, slot, index, source, engine);
   }
}

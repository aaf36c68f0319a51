/*
 * Effect chain that creates a ChannelProcessor for each device slot. The public constructor passes
 * 0 for the ultrafx argument, while subclasses such as WideChannelFactory pass their own value
 * through the protected one.
 */
package blob.processing;

import blob.fxchain.EffectChain;
import blob.fxchain.EffectDevice;

public class ChannelProcessorFactory extends EffectChain {
   public ChannelProcessorFactory(blob.engine.BaseEngine engine) {
      this(engine, 0);
   }

   protected ChannelProcessorFactory(blob.engine.BaseEngine engine, int ultrafx) {
      super(engine, 16, 64, ultrafx, 8);
   }

   @Override
   public final EffectDevice createDevice(blob.settings.DeviceSettings source, int slot, int index, blob.engine.DeviceContext engine, blob.observable.Value global) {
      return new ChannelProcessor(this, slot, index, source, engine, global);
   }
}

/*
 * Extends the base engine for Ufx-enabled sections by swapping in a WideChannelFactory, a
 * PresetTable and an AhfxManager store. After connecting, it creates one insert binding for each
 * qualifying channel.
 */
package blob.engine;

import blob.effect.EffectFactory;
import blob.processing.WideChannelFactory;
import blob.ufx.PresetTable;

public class UfxEngine extends BaseEngine {
   // the channels' UltraFX insert bindings
   public final java.util.List<blob.dlivefx.UfxInsertBinding> bindings = new java.util.ArrayList<>();

   public UfxEngine(blob.dlive.SectionUfx model) {
      super(model);
   }

   @Override
   public final void onConnected(blob.session.Session session, blob.connection.ConnectionInfo info) {
      // The base connection work (control resets, layout) runs first; the PresetManager used below
      // was registered by onStateLoaded.
      super.onConnected(session, info);
      blob.rack.PresetManager presets = this.registry.get(blob.rack.PresetManager.class);
      blob.channel.Channel[] channels = this.channels;
      int channelCount = channels.length;

      for(int i = 0; i < channelCount; ++i) {
         blob.channel.Channel channel = channels[i];
         // Channels of type 101 or 102, and channels without a processor, get no binding.
         if(channel.info.type.id != 101 && channel.info.type.id != 102 && channel.processor != null) {
            bindings.add(new blob.dlivefx.UfxInsertBinding(channel, presets));
         }
      }

   }

   @Override
   public final EffectFactory<?> createEffectFactory() {
      return new WideChannelFactory(this);
   }

   @Override
   public blob.store.ChannelStore createChannelStore(blob.state.StateSource source) {
      return new blob.stagebox.AhfxManager(source, (blob.transport.Transport)this.transport);
   }

   @Override
   public final blob.paramtable.ParamTable createParamTable() {
      return new PresetTable(this);
   }
}

/*
 * Engine for SectionGTg that keeps all UfxEngine behaviour but backs the section with a
 * ModuleMixerManager channel store.
 */
package blob.engine;

import blob.state.StateSource;

public final class GTgEngine extends UfxEngine {
   public GTgEngine(blob.dlive.SectionGTg model) {
      super(model);
   }

   @Override
   public final blob.store.ChannelStore createChannelStore(StateSource source) {
      return new blob.stagebox.ModuleMixerManager(source, (blob.transport.Transport)this.transport);
   }
}

/*
 * Section that turns on the ufx feature flag and runs a UfxEngine; SectionGTg extends it,
 * inheriting the flag while overriding the engine and the address list.
 */
package blob.dlive;

import blob.driver.DriverContext;

public class SectionUfx extends blob.model.MixerModel {
   public SectionUfx(DriverContext context, int index) {
      super(context, index);
      this.features.setFlag("ufx", true);
   }

   @Override
   public blob.core.Engine<?> createEngine() {
      return new blob.engine.UfxEngine(this);
   }

   @Override
   public blob.address.Address[] getAddresses() {
      return new blob.address.Address[]{blob.address.Addresses.of(2, 0), blob.address.Addresses.of(2, 1), blob.address.Addresses.of(2, 2), blob.address.Addresses.of(2, 3), blob.address.Addresses.of(2, 4)};
   }
}

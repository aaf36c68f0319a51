/*
 * Describes the first section of the mixer model: it keeps the base feature set, runs a
 * BaseEngine, and answers to eight consecutive addresses, 147 through 154 in group 1.
 */
package blob.dlive;

import blob.driver.DriverContext;

public final class SectionOne extends blob.model.MixerModel {
   public SectionOne(DriverContext context, int index) {
      super(context, index);
   }

   @Override
   public final blob.core.Engine<?> createEngine() {
      return new blob.engine.BaseEngine(this);
   }

   @Override
   public final blob.address.Address[] getAddresses() {
      return new blob.address.Address[]{blob.address.Addresses.of(1, 147), blob.address.Addresses.of(1, 148), blob.address.Addresses.of(1, 149), blob.address.Addresses.of(1, 150), blob.address.Addresses.of(1, 151), blob.address.Addresses.of(1, 152), blob.address.Addresses.of(1, 153), blob.address.Addresses.of(1, 154)};
   }
}

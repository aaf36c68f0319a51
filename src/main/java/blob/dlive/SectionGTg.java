/*
 * Adds a third section on top of SectionUfx. The parent constructor runs first, so the ufx flag is
 * already set before the gTg, pv and cs features are added, and this section replaces the parent's
 * five addresses with its own three.
 */
package blob.dlive;

import blob.driver.DriverContext;

public final class SectionGTg extends SectionUfx {
   public SectionGTg(DriverContext context, int index) {
      super(context, index);
      this.features.setFlag("gTg", true);
      this.features.setNumber("pv", 2);
      this.features.setFlag("cs", true);
   }

   @Override
   public final blob.core.Engine<?> createEngine() {
      return new blob.engine.GTgEngine(this);
   }

   @Override
   public final blob.address.Address[] getAddresses() {
      return new blob.address.Address[]{blob.address.Addresses.of(2, 17), blob.address.Addresses.of(2, 18), blob.address.Addresses.of(2, 19)};
   }
}

/*
 * Parameter table for UfxEngine that keeps all base options and adds three enum parameters:
 * neqTypeF and preampLc, built from catalogue options, and ufxCm, with four explicitly named
 * models.
 */
package blob.ufx;

import blob.enumcatalog.OptionCatalog;
import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.tables.MixerParamTable;

public final class PresetTable extends MixerParamTable {
   public PresetTable(blob.engine.UfxEngine engine) {
      super(engine);
   }

   @Override
   public final void registerOptions() {
      // The base options are registered first, so these three entries are added after them.
      super.registerOptions();
      this.options.put("neqTypeF", new EnumParam("Type", new EnumOption[]{OptionCatalog.option(7, 1284), OptionCatalog.option(8, 4), OptionCatalog.option(10, 516), OptionCatalog.option(18, 1028), OptionCatalog.option(4, 1), OptionCatalog.option(0, 0)}));
      this.options.put("preampLc", new EnumParam("Type", new EnumOption[]{OptionCatalog.option(23, 5), OptionCatalog.option(24, 0), OptionCatalog.option(25, 1), OptionCatalog.option(26, 2), OptionCatalog.option(21, 3)}));
      this.options.put("ufxCm", new EnumParam("Model", new EnumOption[]{new EnumOption("Gate", 12, 0), new EnumOption("Expander", 19, 2), new EnumOption("Compressor", 20, 3), new EnumOption("Ducker", 7, 1)}));
   }
}

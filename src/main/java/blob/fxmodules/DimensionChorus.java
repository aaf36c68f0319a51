/*
 * Defines the Dimension Chorus's two parameters: a six-way mode choice on block 0 and a wet-only
 * toggle on block 1.
 */
package blob.fxmodules;

import blob.fxchain.EffectDevice;

public final class DimensionChorus extends blob.modules.ParamModule<EffectDevice> {

    public DimensionChorus(EffectDevice device) {
        super(device);
    }

    @Override
    public final void defineParams() {
        // Option 0 is "Off", options 1 to 4 are numbered modes and 5 is "E"; each option's two
        // numbers equal its position.
        final blob.observable.Value<Integer> mode = device.blocks[0].choice(
                new blob.formats.ChoiceFormat("Mode", new blob.choice.EnumOption[]{
                new blob.choice.EnumOption("Off", 0, 0),
                new blob.choice.EnumOption("1", 1, 1),
                new blob.choice.EnumOption("2", 2, 2),
                new blob.choice.EnumOption("3", 3, 3),
                new blob.choice.EnumOption("4", 4, 4),
                new blob.choice.EnumOption("E", 5, 5)
        }, 0));

        add(blob.keys.ParamKeys.MODE, mode);
        // Registered under a plain string key, while mode uses the shared ParamKeys.MODE constant.
        add("wetOnly", device.blocks[1].toggle("Wet only"));
    }

    @Override
    public final String getName() {
        return "Dimension Chorus";
    }

    @Override
    public final String getCategory() {
        return "Modulation";
    }
}

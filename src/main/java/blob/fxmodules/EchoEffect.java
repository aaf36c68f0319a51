/*
 * Defines the Echo effect's eight parameters, each on its own device block from 0 to 7, with gain,
 * volume and tone in dB-style ranges and discrete mode and intensity settings.
 */
package blob.fxmodules;

import blob.fxchain.EffectDevice;
import blob.values.BooleanAdapter;

public final class EchoEffect extends blob.modules.ParamModule<EffectDevice> {

    public EchoEffect(EffectDevice device) {
        super(device);
    }

    @Override
    public final void defineParams() {
        add("inGain", device.blocks[0].number("Gain", -15, 15f, 0.5f, false, " dB", 1, 0.5f));
        // Noise alone is wrapped in BooleanAdapter before it is registered.
        add("noise", new BooleanAdapter(device.blocks[7].toggle("Noise")));
        // Mode runs from 1 to 7 in whole steps and shows no decimals.
        add("modeSelector", device.blocks[2].number("Mode", 1, 7f, 1f, false, "", 0, 0.0f));
        add("repeatRate", device.blocks[1].number("Repeat", 0, 100f, 1f, false, " %", 0, 0f));
        add("intensity", device.blocks[3].number("Intensity", 1, 32f, 0.5f, false, "", 0, 0f));

        add("bass", device.blocks[4].toneParam("Bass"));
        add("treble", device.blocks[5].toneParam("Treble"));
        // Echo volume uses the same range of -15 to 15 dB in 0.5 dB steps as input gain.
        add("echoVolume", device.blocks[6].number("Echo Vol", -15, 15f, 0.5f, false, " dB", 1, 0.5f));
    }

    @Override
    public final String getName() {
        return "Echo";
    }

    @Override
    public final String getCategory() {
        return "Delay";
    }
}

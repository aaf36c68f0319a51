/*
 * Defines the Flanger controls over slots 213 to 218, registered in a different order from their
 * slots: pre-delay first, then depth, regen, speed, waveform and phase. The category is
 * Modulation.
 */
package blob.effect;

import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public final class Flanger extends Effect {
    public Flanger(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        ParamSlot preDelay = params.slots[217];
        preDelay.scale = Scales.LOG;
        addParam("pDly", preDelay.floatParam("Pre delay", 0.0F, 20.0F, 0.05F, false, " ms", 2, 0.0F));
        ParamSlot depth = params.slots[214];
        depth.scale = Scales.LINEAR;
        addParam("depth", depth.floatParam("Depth", 0.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot regen = params.slots[215];
        regen.scale = Scales.LINEAR;
        // Regen's numeric arguments run from -99 to 99, symmetric around zero, unlike the
        // zero-based Depth above.
        addParam("regen", regen.floatParam("Regen", -99.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot speed = params.slots[213];
        speed.scale = Scales.LOG;
        addParam("speed", speed.floatParam("Speed", 0.05F, 16.0F, 50.0F, true, " Hz", 2, 0.0F));
        ParamSlot waveform = params.slots[216];
        waveform.scale = Scales.LINEAR;
        // The waveform options and their numbers are the same four as in Chorus and Tremolo,
        // Triangle at 0 through Random at 3.
        addParam("waveform", waveform.enumParam(new EnumParam("Waveform", new EnumOption[]{new EnumOption("Triangle", 0, 0), new EnumOption("Sine", 1, 1), new EnumOption("Step Tri", 2, 2), new EnumOption("Random", 3, 3)})));
        ParamSlot phase = params.slots[218];
        phase.scale = Scales.LINEAR;
        // Phase runs from 0 to 180 with the unit text Deg, which has no leading space, unlike "
        // ms" or " Hz".
        addParam("phase", phase.floatParam("Phase", 0.0F, 180.0F, 1.0F, false, "Deg", 0, 0.0F));
    }

    @Override
    public final String getName() {
        return "Flanger";
    }

    @Override
    public final String getCategory() {
        return "Modulation";
    }
}

/*
 * Defines the Chorus controls over slots 206 to 211. Depth, voices and diff are linear, the low
 * cut and speed use the logarithmic scale, and the waveform is a four-choice enum; the category is
 * Modulation.
 */
package blob.effect;

import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.frequency.RangeParam;
import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public final class Chorus extends Effect {
    public Chorus(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        ParamSlot depth = params.slots[207];
        depth.scale = Scales.LINEAR;
        addParam("depth", depth.floatParam("Depth", 0.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot voices = params.slots[208];
        voices.scale = Scales.LINEAR;
        addParam("voices", voices.floatParam("Voices", 0.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot lowCut = params.slots[211];
        lowCut.scale = Scales.LOG;
        addParam("lc", lowCut.rangeParam(new RangeParam("Lo-Cut", 20.0F, 20000.0F)));
        // Speed is registered after the low cut although its slot, 206, is the lowest here. Its
        // definition matches the Speed controls of Flanger and Tremolo argument for argument,
        // including the true flag.
        ParamSlot speed = params.slots[206];
        speed.scale = Scales.LOG;
        addParam("speed", speed.floatParam("Speed", 0.05F, 16.0F, 50.0F, true, " Hz", 2, 0.0F));
        ParamSlot waveform = params.slots[209];
        waveform.scale = Scales.LINEAR;
        // Each option carries its label and two numbers equal to its position in the list, from 0
        // for Triangle to 3 for Random.
        addParam("waveform", waveform.enumParam(new EnumParam("Waveform", new EnumOption[]{new EnumOption("Triangle", 0, 0), new EnumOption("Sine", 1, 1), new EnumOption("Step Tri", 2, 2), new EnumOption("Random", 3, 3)})));
        ParamSlot diff = params.slots[210];
        diff.scale = Scales.LINEAR;
        addParam("diff", diff.floatParam("Diff", 0.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
    }

    @Override
    public final String getName() {
        return "Chorus";
    }

    @Override
    public final String getCategory() {
        return "Modulation";
    }
}

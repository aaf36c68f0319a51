/*
 * Mod Delay registers the shared time, time factor and feedback controls on slots 187 to 189. It
 * then continues on slots 190 to 192 with logarithmic low and high cuts over 20 to 20000 and a
 * linear modulation depth.
 */
package blob.effect;

import blob.frequency.RangeParam;
import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public final class ModDelay extends Delay {
    public ModDelay(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        super.addDelayParams(187);
        ParamSlot lowCut = params.slots[190];
        lowCut.scale = Scales.LOG;
        addParam("lc", lowCut.rangeParam(new RangeParam("Lo-Cut", 20.0F, 20000.0F)));
        ParamSlot highCut = params.slots[191];
        highCut.scale = Scales.LOG;
        addParam("hi", highCut.rangeParam(new RangeParam("Hi-Cut", 20.0F, 20000.0F)));
        ParamSlot modDepth = params.slots[192];
        modDepth.scale = Scales.LINEAR;
        addParam("modDepth", modDepth.floatParam("Mod Depth", 0.0F, 99.0F, 1.0F, false, "", 0, 0.5F));
    }

    @Override
    public final String getName() {
        return "Mod Delay";
    }
}

/*
 * Mono Delay: after the shared delay controls on slots 157 to 159, registers low and high cuts, a
 * ducker level, a ducker threshold and a pan on the consecutive slots 160 to 164.
 */
package blob.effect;

import blob.frequency.RangeParam;
import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public final class MonoDelay extends Delay {
    public MonoDelay(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        super.addDelayParams(157);
        ParamSlot lowCut = params.slots[160];
        lowCut.scale = Scales.LOG;
        addParam("lc", lowCut.rangeParam(new RangeParam("Lo-Cut", 20.0F, 20000.0F)));
        ParamSlot highCut = params.slots[161];
        highCut.scale = Scales.LOG;
        addParam("hi", highCut.rangeParam(new RangeParam("Hi-Cut", 20.0F, 20000.0F)));
        ParamSlot duckerLevel = params.slots[162];
        duckerLevel.scale = Scales.LINEAR;
        // Both ducker controls stay at or below 0 dB, -18 to 0 for level and -70 to 0 for
        // threshold, and both end with 1.0 rather than the 0.0 that most controls use.
        addParam("duckerLevel", duckerLevel.floatParam("Ducker level", -18.0F, 0.0F, 0.5F, false, " dB", 1, 1.0F));
        ParamSlot duckerThreshold = params.slots[163];
        duckerThreshold.scale = Scales.LINEAR;
        addParam("duckerThr", duckerThreshold.floatParam("Ducker thr", -70.0F, 0.0F, 1.0F, false, " dB", 0, 1.0F));
        ParamSlot pan = params.slots[164];
        pan.scale = Scales.LINEAR;
        // Pan matches Tape Delay's pan argument for argument, running from -99 to 99 and ending in
        // 0.5.
        addParam("pan", pan.floatParam("Pan", -99.0F, 99.0F, 1.0F, false, "", 0, 0.5F));
    }

    @Override
    public final String getName() {
        return "Mono Delay";
    }
}

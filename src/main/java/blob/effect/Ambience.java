/*
 * Defines the Ambience reverb's controls by binding seven consecutive parameter slots, 127 to 133,
 * each given a scale and then registered under a short key. Its name and its Reverb category are
 * fixed strings.
 */
package blob.effect;

import blob.frequency.RangeParam;
import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public final class Ambience extends Effect {
    public Ambience(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        // Each slot's scale is assigned before the parameter is built from that slot, and every
        // control below repeats that order.
        ParamSlot preDelay = params.slots[127];
        preDelay.scale = Scales.LINEAR;
        addParam("pDly", preDelay.floatParam("Pre Dly", 0.0F, 100.0F, 1.0F, false, " ms", 0, 0.0F));
        ParamSlot size = params.slots[128];
        size.scale = Scales.LINEAR;
        addParam("size", size.floatParam("Size", 4.0F, 16.0F, 1.0F, false, "m", 0, 0.0F));
        ParamSlot shape = params.slots[130];
        shape.scale = Scales.LINEAR;
        addParam("shape", shape.floatParam("Shape", 1.0F, 64.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot spread = params.slots[131];
        spread.scale = Scales.LINEAR;
        addParam("spread", spread.floatParam("Spread", 1.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot rtHighCut = params.slots[132];
        // The two cut controls switch to the logarithmic scale and are built with RangeParam,
        // values 1000 and 20000, instead of floatParam.
        rtHighCut.scale = Scales.LOG;
        addParam("rtHc", rtHighCut.rangeParam(new RangeParam("RT HC", 1000.0F, 20000.0F)));
        ParamSlot highCut = params.slots[133];
        highCut.scale = Scales.LOG;
        addParam("hi", highCut.rangeParam(new RangeParam("High Cut", 1000.0F, 20000.0F)));
        // Diff is registered last although its slot, 129, sits between Size and Shape, so
        // registration order does not follow slot order.
        ParamSlot diff = params.slots[129];
        diff.scale = Scales.LINEAR;
        addParam("diff", diff.floatParam("Diff", 1.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
    }

    @Override
    public final String getName() {
        return "Ambience";
    }

    @Override
    public final String getCategory() {
        return "Reverb";
    }
}

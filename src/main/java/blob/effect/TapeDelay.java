/*
 * Tape Delay overrides the shared delay helper rather than adding a separate step, so the plain
 * call in buildParams dispatches to the override. The override first registers time, time factor
 * and feedback, then pan and smear on offset plus 3 and 4, which is slots 197 and 198 here.
 */
package blob.effect;

import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public class TapeDelay extends Delay {
    public TapeDelay(EffectParams params) {
        super(params);
    }

    @Override
    public void buildParams() {
        addDelayParams(194);
    }

    @Override
    final void addDelayParams(int offset) {
        super.addDelayParams(offset);
        ParamSlot pan = params.slots[offset + 3];
        pan.scale = Scales.LINEAR;
        addParam("pan", pan.floatParam("Pan", -99.0F, 99.0F, 1.0F, false, "", 0, 0.5F));
        ParamSlot smear = params.slots[offset + 4];
        smear.scale = Scales.LINEAR;
        addParam("smear", smear.floatParam("Smear", 0.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
    }

    @Override
    public String getName() {
        return "Tape Delay";
    }
}

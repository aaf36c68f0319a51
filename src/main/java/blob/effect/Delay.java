/*
 * Shared base for the delay effects: fixes their category to Delay and supplies a helper that
 * registers time, time factor and feedback.
 */
package blob.effect;

import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public abstract class Delay extends Effect {
    public Delay(EffectParams params) {
        super(params);
    }

    /**
     * Reads three consecutive slots starting at offset, so offset 157 uses 157, 158 and 159, and
     * every caller adds its own controls from offset plus 3 onward. Only Time passes a ninth
     * argument, 3.
     */
    void addDelayParams(int offset) {
        ParamSlot time = params.slots[offset];
        time.scale = Scales.LINEAR;
        addParam("t", time.floatParam("Time", 0.0F, 2500.0F, 10.0F, false, " ms", 0, 0.5F, 3));
        ParamSlot timeFactor = params.slots[offset + 1];
        timeFactor.scale = Scales.LOG;
        addParam("tR", timeFactor.floatParam("Time factor", 0.25F, 2.0F, 0.05F, false, "", 1, 0.42857143F));
        ParamSlot feedback = params.slots[offset + 2];
        feedback.scale = Scales.LINEAR;
        addParam("fbk", feedback.floatParam("Feedback", 0.0F, 100.0F, 1.0F, false, " %", 0, 0.0F));
    }

    @Override
    public final String getCategory() {
        return "Delay";
    }
}

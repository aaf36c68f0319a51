/*
 * Gated reverb: buildParams passes slot 135 to a final helper that registers pre-delay, decay and
 * diff from three consecutive slots. The class is not final, so subclasses may call the helper
 * with another offset and rename the effect, but the Reverb category is fixed.
 */
package blob.effect;

import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public class Gated extends Effect {
    public Gated(EffectParams params) {
        super(params);
    }

    @Override
    public void buildParams() {
        this.addReverbParams(135);
    }

    final void addReverbParams(int offset) {
        ParamSlot preDelay = params.slots[offset];
        preDelay.scale = Scales.LINEAR;
        addParam("pDly", preDelay.floatParam("Pre Dly", 0.0F, 200.0F, 1.0F, false, " ms", 0, 0.0F));
        ParamSlot decay = params.slots[offset + 1];
        decay.scale = Scales.LINEAR;
        // The Decay control is stored under the key size, the key Ambience uses for its room size.
        addParam("size", decay.floatParam("Decay", 200.0F, 800.0F, 10.0F, false, " ms", 0, 0.0F));
        ParamSlot diff = params.slots[offset + 2];
        diff.scale = Scales.LINEAR;
        addParam("diff", diff.floatParam("Diff", 0.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
    }

    @Override
    public String getName() {
        return "Gated";
    }

    @Override
    public final String getCategory() {
        return "Reverb";
    }
}

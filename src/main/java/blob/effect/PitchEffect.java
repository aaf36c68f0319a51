/*
 * A base for pitch effects, filed under the Pitch category, that lets subclasses register a linear
 * pitch parameter from a chosen slot.
 */
package blob.effect;

import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public abstract class PitchEffect extends Effect {
    public PitchEffect(EffectParams params) {
        super(params);
    }

    // pitch shift in cents, -range..range
    final void addPitchParams(int offset, int range) {
        ParamSlot pitch = params.slots[offset];
        pitch.scale = Scales.LINEAR;
        // Symmetric around zero with step 1, so range 1200 gives 2401 values.
        addParam("pitch", pitch.floatParam("Pitch", -range, range, 1.0F, false, "", 0, 0.5F));
    }

    @Override
    public final String getCategory() {
        return "Pitch";
    }
}

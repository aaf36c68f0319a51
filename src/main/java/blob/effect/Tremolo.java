/*
 * Tremolo, also the base of Vibrato: buildParams passes 226 to a final helper that registers
 * speed, depth, phase and waveform on four consecutive slots, 226 to 229. Subclasses reuse the
 * helper with their own offset and inherit the fixed Modulation category.
 */
package blob.effect;

import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.params.EffectParams;
import blob.scale.Scales;
import blob.slot.ParamSlot;

public class Tremolo extends Effect {
    public Tremolo(EffectParams params) {
        super(params);
    }

    @Override
    public void buildParams() {
        this.addModulationParams(226);
    }

    /**
     * Because the helper is final, every subclass gets the same four controls and keys and only
     * the starting slot varies; for example, 240 gives slots 240 to 243.
     */
    final void addModulationParams(int offset) {
        ParamSlot speed = params.slots[offset];
        speed.scale = Scales.LOG;
        addParam("speed", speed.floatParam("Speed", 0.05F, 16.0F, 50.0F, true, " Hz", 2, 0.0F));
        ParamSlot depth = params.slots[offset + 1];
        depth.scale = Scales.LINEAR;
        addParam("depth", depth.floatParam("Depth", 0.0F, 99.0F, 1.0F, false, "", 0, 0.0F));
        ParamSlot phase = params.slots[offset + 2];
        phase.scale = Scales.LINEAR;
        addParam("phase", phase.floatParam("Phase", 0.0F, 180.0F, 1.0F, false, "Deg", 0, 0.0F));
        ParamSlot waveform = params.slots[offset + 3];
        waveform.scale = Scales.LINEAR;
        addParam("waveform", waveform.enumParam(new EnumParam("Waveform", new EnumOption[]{new EnumOption("Triangle", 0, 0), new EnumOption("Sine", 1, 1), new EnumOption("Step Tri", 2, 2), new EnumOption("Random", 3, 3)})));
    }

    @Override
    public String getName() {
        return "Tremolo";
    }

    @Override
    public final String getCategory() {
        return "Modulation";
    }
}

/*
 * Vibrato reuses Tremolo's four modulation controls on slots 240 to 243 and keeps the Modulation
 * category, changing only the name.
 */
package blob.effect;

import blob.params.EffectParams;

public final class Vibrato extends Tremolo {
    public Vibrato(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        this.addModulationParams(240);
    }

    @Override
    public final String getName() {
        return "Vibrato";
    }
}

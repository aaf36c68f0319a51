/*
 * Detune pitch effect: all of its parameters come from the inherited pitch helper, called with 254
 * and 100.
 */
package blob.effect;

import blob.params.EffectParams;

public final class Detune extends PitchEffect {
    public Detune(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        this.addPitchParams(254, 100);
    }

    @Override
    public final String getName() {
        return "Detune";
    }
}

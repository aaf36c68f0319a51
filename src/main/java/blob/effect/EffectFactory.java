package blob.effect;

import blob.params.EffectParams;

import java.util.List;
import java.util.function.Function;

// Creates the Effect of an FX unit's type over the unit's bank; the FX rack (blob.core.DeviceChain<T>) is one.
public interface EffectFactory<T> {
    // type id -> class, in the order of the types' slots in the bank
    List<Function<EffectParams, Effect>> TYPES = List.of(LargeHall::new, DrumHall::new, VocalHall::new,
            LargePlate::new, DrumPlate::new, VocalPlate::new, Chamber::new, Ambience::new, Gated::new,
            MonoDelay::new, TwoDelay::new, ModDelay::new, TapeDelay::new, Chorus::new, Flanger::new,
            Tremolo::new, Vibrato::new, Detune::new);

    default Effect createEffect(int type, EffectParams params) {
        // The type indexes TYPES directly: 0 is LargeHall and 17 is Detune. Any other type throws
        // IndexOutOfBoundsException. The params are built before the effect is returned.
        Effect effect = TYPES.get(type).apply(params);
        effect.buildParams();
        return effect;
    }
}

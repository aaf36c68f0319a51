/*
 * Chamber reverb: hands 104 to the inherited room helper and overrides the pre-delay and size
 * ranges, each call building a new ParamRange.
 */
package blob.effect;

import blob.control.range.ParamRange;
import blob.params.EffectParams;

public final class Chamber extends RoomReverb {
    public Chamber(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        this.addRoomParams(104);
    }

    @Override
    public final String getName() {
        return "Chamber";
    }

    @Override
    public final ParamRange preDelayRange() {
        return new ParamRange(4.0F, 20.0F, 1.0F);
    }

    @Override
    public final ParamRange sizeRange() {
        return new ParamRange(22.8602F, 261.2277F, 5.0F);
    }
}

/*
 * Vocal Hall reverb: passes 39 to the room helper and uses the same time range as Large Hall, 0,
 * 200 and 1. Its pre-delay range of 8, 20 and 2 is shared with Vocal Plate.
 */
package blob.effect;

import blob.control.range.ParamRange;
import blob.params.EffectParams;

public final class VocalHall extends RoomReverb {
    public VocalHall(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        this.addRoomParams(39);
    }

    @Override
    public final String getName() {
        return "Vocal Hall";
    }

    @Override
    public final ParamRange timeRange() {
        return new ParamRange(0.0F, 200.0F, 1.0F);
    }

    @Override
    public final ParamRange preDelayRange() {
        return new ParamRange(8.0F, 20.0F, 2.0F);
    }
}

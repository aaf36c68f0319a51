/*
 * Drum Hall reverb: passes 26 to the inherited room helper and sets pre-delay to a ParamRange of
 * 10, 24 and 2, the same values Drum Plate uses.
 */
package blob.effect;

import blob.control.range.ParamRange;
import blob.params.EffectParams;

public final class DrumHall extends RoomReverb {
    public DrumHall(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        this.addRoomParams(26);
    }

    @Override
    public final String getName() {
        return "Drum Hall";
    }

    @Override
    public final ParamRange preDelayRange() {
        return new ParamRange(10.0F, 24.0F, 2.0F);
    }
}

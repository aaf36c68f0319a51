/*
 * Drum Plate reverb differs from Drum Hall only in its name and in the value it gives the room
 * helper, 78. Its pre-delay range repeats 10, 24 and 2.
 */
package blob.effect;

import blob.control.range.ParamRange;
import blob.params.EffectParams;

public final class DrumPlate extends RoomReverb {
    public DrumPlate(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        this.addRoomParams(78);
    }

    @Override
    public final String getName() {
        return "Drum Plate";
    }

    @Override
    public final ParamRange preDelayRange() {
        return new ParamRange(10.0F, 24.0F, 2.0F);
    }
}

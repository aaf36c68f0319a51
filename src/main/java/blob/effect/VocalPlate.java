/*
 * Vocal Plate keeps Large Hall's final time range but replaces pre-delay with Vocal Hall's 8, 20
 * and 2. It also lowers the size range's second value from 536.5826 to 330.0858, and the room
 * helper receives 91.
 */
package blob.effect;

import blob.control.range.ParamRange;
import blob.params.EffectParams;

public final class VocalPlate extends LargeHall {
    public VocalPlate(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        this.addRoomParams(91);
    }

    @Override
    public final String getName() {
        return "Vocal Plate";
    }

    @Override
    public final ParamRange sizeRange() {
        return new ParamRange(33.5247F, 330.0858F, 5.0F);
    }

    @Override
    public final ParamRange preDelayRange() {
        return new ParamRange(8.0F, 20.0F, 2.0F);
    }
}

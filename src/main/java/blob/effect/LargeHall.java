/*
 * Large Hall reverb, also the base of Large Plate and Vocal Plate: passes 13 to the room helper
 * and sets time, pre-delay and size ranges. Only the time range is final, so subclasses keep 0,
 * 200 and 1 but may replace the other two.
 */
package blob.effect;

import blob.control.range.ParamRange;
import blob.params.EffectParams;

public class LargeHall extends RoomReverb {
    public LargeHall(EffectParams params) {
        super(params);
    }

    @Override
    public void buildParams() {
        this.addRoomParams(13);
    }

    @Override
    public String getName() {
        return "Large Hall";
    }

    @Override
    public final ParamRange timeRange() {
        return new ParamRange(0.0F, 200.0F, 1.0F);
    }

    @Override
    public ParamRange preDelayRange() {
        return new ParamRange(16.0F, 36.0F, 2.0F);
    }

    @Override
    public ParamRange sizeRange() {
        return new ParamRange(33.5247F, 536.5826F, 5.0F);
    }
}

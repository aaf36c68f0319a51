/*
 * Large Plate reverb: reuses every Large Hall range and changes only the name and the value 65
 * given to the room helper.
 */
package blob.effect;

import blob.params.EffectParams;

public final class LargePlate extends LargeHall {
    public LargePlate(EffectParams params) {
        super(params);
    }

    @Override
    public final void buildParams() {
        this.addRoomParams(65);
    }

    @Override
    public final String getName() {
        return "Large Plate";
    }
}

package blob.params;

import blob.slot.ParamSlot;
import blob.value.ValueHolder;

// An FX unit's parameter bank: every type's slots, and the unit's shared values.
public class EffectParams {
    public final ParamSlot[] slots;
    public final ValueHolder<Float> floatParams = new ValueHolder<>(0.0F);
    public final ValueHolder<Boolean> boolParams = new ValueHolder<>(false);

    public EffectParams(int size) {
        slots = new ParamSlot[size];
        for (int i = 0; i < size; i++) slots[i] = new ParamSlot();
    }
}

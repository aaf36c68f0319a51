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

    // an FX unit's bank: slot k is the unit's value k at the mixer, its block k where the unit has one
    public EffectParams(blob.routing.Router graph, ParamBlock[] blocks, int size) {
        this(size);
        String unit = blocks[0].address.substring(0, blocks[0].address.lastIndexOf(':') + 1);
        for (int i = 0; i < size; i++) {
            ParamBlock word = i < blocks.length ? blocks[i] : new ParamBlock(graph, unit + i, 0);
            if (i >= blocks.length) graph.register(word);
            slots[i].bind(word);
        }
    }
}

/*
 * A chain of devices whose slots hold the module each device shows. setSize refills the slot list
 * with nulls and setModule fills one slot. Subclasses say how slots group and where each slot's
 * offset lies, and createSlotView builds a SlotView for a slot over this chain.
 */
package blob.core;

import blob.effect.EffectFactory;
import blob.options.IndexedItem;
import blob.state.ParamState;
import blob.views.SlotView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A chain of devices in slots; each slot shows its device's module. */
public abstract class DeviceChain<D> implements EffectFactory<D> {
    public D[] devices;
    public ParamState[] paramStates;
    public blob.observable.Value<Float> globalParam;
    protected final List<Module<?>> slots = new ArrayList<>();

    protected final void setSize(int count) {
        slots.clear();
        // nCopies yields count nulls, so setModule works only for indices 0 to count-1; any other
        // index throws IndexOutOfBoundsException, as does any call before setSize, since the list
        // starts empty.
        slots.addAll(Collections.nCopies(count, null));
    }

    public void setModule(int slot, Module<?> module) {
        slots.set(slot, module);
    }

    public abstract List<IndexedItem<String>> getGroupNames();

    public abstract List<Module<?>> getSlots(int group);

    public abstract int getSlotCount();

    public abstract int getSlotOffset(int slotIndex);

    public SlotView createSlotView(int slot, int offset) {
        return new SlotView(slot, this, offset);
    }
}

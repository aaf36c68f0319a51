package blob.views;

import blob.core.DeviceChain;

/** A view of one slot of a chain, from the offset of its values in the chain's table. */
public class SlotView {
    public final int slot, offset;
    public final DeviceChain<?> chain;

    public SlotView(int slot, DeviceChain<?> chain) {
        this(slot, chain, chain.getSlotOffset(slot));
    }

    public SlotView(int slot, DeviceChain<?> chain, int offset) {
        this.slot = slot;
        this.chain = chain;
        this.offset = offset;
    }
}

/*
 * Builds a fixed array of effect slots in three groups: plain FX devices, UltraFX devices and
 * dynamic devices, placed in that order. Its parameter storage is one flat array; plain and
 * UltraFX slots get slotWidth entries each and dynamic slots get 18 each. getSlotOffset finds a
 * slot's start in that array, getSlots returns each group's range of the inherited slot list, and
 * getGroupNames lists the groups with indices matching getSlots. A global float parameter is
 * created and registered before any FX device, because each FX device receives it.
 */
package blob.fxchain;

import blob.addressing.AddressMap;
import blob.modules.BuiltinModule22;

import java.util.ArrayList;
import java.util.List;

public class EffectChain extends blob.core.DeviceChain<ChainDevice> {
    /**
     * slotCount counts only plain and UltraFX slots, not dynamic ones, so it is also the index
     * where the dynamic range begins.
     */
    private final int slotCount, slotWidth;
    private final List<blob.core.Module<?>> fxSlots, ultraFxSlots, dynFxSlots;

    public EffectChain(final blob.engine.MainContext context) {
        this(context, 12, 16, 0, 16);
    }

    public EffectChain(final blob.engine.DeviceContext proc, int fxSlots, int dynSlots, int ultrafx, int slotWidth) {
        this.slotWidth = slotWidth;
        this.slotCount = fxSlots + ultrafx;

        // This local total includes the dynamic slots and sizes the device array; it shadows the
        // field.
        final int slotCount = fxSlots + ultrafx + dynSlots;

        setSize(slotCount);
        devices = new ChainDevice[slotCount];

        // With the default constructor (12 FX, 16 dynamic, 0 UltraFX, width 16) this is 16*18 + 0
        // + 12*16 = 480 states.
        paramStates = new blob.state.ParamState[dynSlots * 18 + ultrafx * slotWidth + fxSlots * slotWidth];

        for (int i=0; i<paramStates.length; i++) paramStates[i] = new blob.state.ParamState();

        final blob.manager.BaseManager manager = proc.services.get(blob.manager.BaseManager.class);
        final AddressMap space = manager.globalSpace();
        globalParam = proc.params.createFloat(space.address(4096), 0f,
            new BuiltinModule22.TimeLabel("Global"));

        proc.graph().register(globalParam);

        for (int i=0; i<fxSlots; i++) {
            final blob.settings.DeviceSettings settings = (blob.settings.DeviceSettings) manager.buildFxManager(i);
            devices[i] = createDevice(settings, i, i, proc, globalParam);
        }

        for (int i=0; i<ultrafx; i++) {
            final int j = fxSlots + i;

            final blob.packet.codec.ReplyPacketA config = (blob.packet.codec.ReplyPacketA) manager.createAhfxManager(i);
            devices[j] = createUltraSlot(j, i, config, proc);
        }

        final AddressMap dspContext = manager.dynamicContext();

        for (int i=0; i<dynSlots; i++) {
            final int j = fxSlots + ultrafx + i;
            final AddressMap dynConfig = manager.dynamicSettings(i);
            devices[j] = new DynamicDevice(this, j, i, dynConfig, dspContext, proc);
        }

        // The sublists are views backed by the inherited slots list, per the java.util.List
        // contract, so they reflect its contents rather than copying them.
        final List sl = slots;

        this.fxSlots = sl.subList(0, fxSlots);
        this.ultraFxSlots = sl.subList(fxSlots, fxSlots + ultrafx);
        this.dynFxSlots = sl.subList(fxSlots + ultrafx, fxSlots + ultrafx + dynSlots);
    }

    protected blob.ultra.UltraDevice createUltraSlot(int slotIndex, int deviceIndex, final blob.packet.codec.ReplyPacketA settings, final blob.engine.DeviceContext mixer) {
        return null; // by default
    }

    protected EffectDevice createDevice(final blob.settings.DeviceSettings settings, int slotIndex, int deviceIndex,
                             final blob.engine.DeviceContext mixer, final blob.observable.Value global) {
        return new EffectDevice(this, slotIndex, deviceIndex, settings, mixer,
            37, global);
    }

    @Override
    public final List<blob.options.IndexedItem<String>> getGroupNames() {
        final List<blob.options.IndexedItem<String>> groups = new ArrayList<>(3);
        groups.add(blob.options.IndexedItem.of("FX", 0));

        // FX is always listed; the other groups appear only when they have slots, and their
        // indices 1 and 2 match getSlots.
        if (!(ultraFxSlots.isEmpty())) groups.add(blob.options.IndexedItem.of("UltraFX", 1));
        if (!(dynFxSlots.isEmpty())) groups.add(blob.options.IndexedItem.of("DynFX", 2));

        return groups;
    }

    @Override
    public final List<blob.core.Module<?>> getSlots(int index) {
        if (index == 1) return ultraFxSlots;
        else if (index == 2) return dynFxSlots;
        else if (index == 0) return fxSlots;

        // Any index other than 0, 1 or 2 gets a new empty list.
        return new ArrayList<>(0);
    }

    @Override
    public final int getSlotCount() {
        return slotCount;
    }

    /**
     * Example with width 16 and slotCount 12: slot 5 starts at 80, and dynamic slot 13 starts at
     * 16*12 + 1*18 = 210.
     */
    @Override
    public final int getSlotOffset(final int slotIndex) {
        // dynamic slots always take 18 parameters each
        if (slotIndex < slotCount) return slotWidth * slotIndex;
        else return slotWidth * slotCount + (slotIndex - slotCount) * 18;
    }

    @Override
    public final blob.views.SlotView createSlotView(int i, int offset) {
        // Dynamic slots get a plain SlotView that is built without the offset.
        return (i < slotCount)? super.createSlotView(i, offset) : new blob.views.SlotView(i, this);
    }
}

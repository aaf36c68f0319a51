package blob.fxchain;

import blob.core.DefaultModule;
import blob.core.DeviceChain;
import blob.core.Module;
import blob.core.ModuleEntry;
import blob.host.ProcessingContext;
import blob.params.ParamBlock;
import blob.values.DeferredValue;

/** A device in a slot of a chain: its type picks its module, which takes the chain's slot. */
public abstract class ChainDevice extends blob.devices.Device<ProcessingContext> implements blob.observable.ValueListener<Object>, blob.processing.Processor {
    public final DeviceChain<?> master;
    public final int slotIndex, deviceIndex;
    public final blob.observable.Value<Integer> typeValue = new blob.observable.Value<>(0);
    protected final ParamBlock[] values;
    protected final int presetTarget;
    protected DeferredValue presetRequest;
    public blob.observable.Value<Float> globalValue;
    public Module<?> module;

    protected ChainDevice(DeviceChain<?> master, int slotIndex, int deviceIndex, ParamBlock[] blocks, ProcessingContext owner) {
        super(owner, blocks);
        this.master = master;
        this.slotIndex = slotIndex;
        this.deviceIndex = deviceIndex;
        this.values = blocks;
        this.presetTarget = slotIndex;
        typeValue.addListener((type, by) -> setModule(createModule((Integer) type)));
    }

    private void setModule(Module<?> module) {
        this.module = module;
        module.defineParams();
        master.setModule(slotIndex, module);
    }

    public Module<?> createModule(int type) {
        return new DefaultModule(this);
    }

    public ModuleEntry[] getModuleOrder() {
        return new ModuleEntry[0];
    }

    protected final ModuleEntry[] entriesFor(int[] types) {
        ModuleEntry[] entries = new ModuleEntry[types.length];
        for (int i = 0; i < types.length; i++) entries[i] = new ModuleEntry(types[i]);
        return entries;
    }

    // told of preset requests; tick carries them out
    @Override
    public void dataChanged(Object value, Object source) {
    }
}

package blob.fxchain;

import blob.core.DefaultModule;
import blob.core.DeviceChain;
import blob.core.Module;
import blob.core.ModuleEntry;
import blob.effect.Effect;
import blob.effect.EffectFactory;
import blob.params.EffectParams;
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
    public EffectParams bank; // the unit's parameter bank, made with its first known type
    public Effect effect; // the Effect of the unit's type, if the rack knows the type

    protected ChainDevice(DeviceChain<?> master, int slotIndex, int deviceIndex, ParamBlock[] blocks, ProcessingContext owner) {
        super(owner, blocks);
        this.master = master;
        this.slotIndex = slotIndex;
        this.deviceIndex = deviceIndex;
        this.values = blocks;
        this.presetTarget = slotIndex;
        typeValue.addListener((type, by) -> {
            setModule(createModule((Integer) type));
            setEffect((Integer) type);
        });
    }

    // the rack's Effect for the type over the unit's bank (268 slots: Detune's block of 13 starts at 254); none for a type it does not know
    private void setEffect(int type) {
        effect = null;
        if (type < 0 || type >= EffectFactory.TYPES.size()) return;
        if (bank == null) bank = new EffectParams(owner.graph(), values, 268);
        effect = master.createEffect(type, bank);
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

    // told of preset requests, the unit's model (its type, as a preset's data holds it); tick carries them out
    @Override
    public void dataChanged(Object value, Object source) {
        typeValue.set((Integer) value, source);
    }

    // carries out the preset request kept while no preset manager was there
    public void applyKeptPreset() {
        if (presetRequest != null) presetRequest.repeat();
    }
}

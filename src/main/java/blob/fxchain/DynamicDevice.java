package blob.fxchain;

import blob.addressing.AddressMap;
import blob.params.ParamBlock;

/** A dynamic FX unit in a chain's DynFX slot: 18 values at its own addresses. */
public class DynamicDevice extends ChainDevice {
    public final AddressMap context;

    public DynamicDevice(EffectChain chain, int slotIndex, int deviceIndex, AddressMap settings, AddressMap context, blob.engine.DeviceContext mixer) {
        super(chain, slotIndex, deviceIndex, new ParamBlock[18], mixer);
        this.context = context;
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = new ParamBlock(mixer.graph(), settings.address(i), 0);
            mixer.graph().register(blocks[i]);
        }
    }
}

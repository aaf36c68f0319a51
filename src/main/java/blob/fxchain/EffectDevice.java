package blob.fxchain;

import blob.builtin.BuiltinModule11;
import blob.builtin.BuiltinModule2;
import blob.builtin.BuiltinModule3;
import blob.builtin.BuiltinModule4;
import blob.builtin.BuiltinModule5;
import blob.builtin.BuiltinModule6;
import blob.builtin.BuiltinModule9;
import blob.fxmodules.BucketBrigadeDelay;
import blob.fxmodules.BucketBrigadeInit;
import blob.fxmodules.DimensionChorus;
import blob.fxmodules.EchoEffect;
import blob.fxmodules.TransientController;
import blob.modules.BuiltinModule10;
import blob.rack.PresetManager;
import blob.values.DeferredValue;

import java.io.IOException;

/**
 * One FX slot. It owns its parameter blocks, two input levels and a preset request applied through
 * tick.
 */
public class EffectDevice extends ChainDevice {
    public final blob.observable.Value<Float> inputLevelA;
    public final blob.observable.Value<Float> inputLevelB;

    protected final blob.settings.DeviceSettings settings;

    public EffectDevice(final EffectChain master,
                        int slotIndex,
                        int deviceIndex,

                        final blob.settings.DeviceSettings settings,
                        final blob.host.ProcessingContext mixer, final int modules, blob.observable.Value global) {
        // There is one ParamBlock per module. EffectChain passes 37.
        super(master, slotIndex, deviceIndex, new blob.params.ParamBlock[modules], mixer);

        globalValue = global;
        this.settings = settings;

        final blob.routing.Router graph = mixer.graph();
        blob.observable.Value presetParam = mixer.params.createInt(settings.id(4096), 0);
        // The lambda reads presetRequest only when it fires, and the field is assigned further
        // down. So the listener must not fire before that assignment.
        presetParam.addListener((i, v) -> presetRequest.set(i, v));
        graph.register(presetParam);

        for (int i=0; i<blocks.length; i++) {
            // Blocks are created and registered in index order, each keyed by
            // settings.moduleKey(i).
            blob.params.ParamBlock block = blocks[i] = new blob.params.ParamBlock(graph, settings.id(settings.moduleKey(i)), 0);
            graph.register(block);
        }

        final blob.display.ValueFormat levelFormat = mixer.formats.get("pPathLvl");

        inputLevelA = mixer.params.createFloat(settings.id(settings.inputLevelAKey()), 0f, levelFormat);
        graph.register(inputLevelA);

        inputLevelB = mixer.params.createFloat(settings.id(settings.inputLevelBKey()), 0f, levelFormat);
        graph.register(inputLevelB);

        presetRequest = new DeferredValue<>(0, null, this::tick);
        presetRequest.addListener(this);

        // Every new device starts with a request for preset 3.
        presetRequest.set(Integer.valueOf(3), null);
    }

    // Loads the requested preset; without a loader the request is only stored.
    protected void tick(final int preset) {
        final blob.presets.PresetSource presets = owner.services.getFor(PresetManager.class, blob.presets.PresetSource.class);

        if (presets == null) {
            presetRequest.set(preset, null);
            return;
        }

        try {
            presets.applyDefault(presetTarget, preset);
        } catch (IOException e) {
            // The IOException is only printed. The request is neither retried nor reset here.
            e.printStackTrace();
        }
    }

    @Override
    public blob.core.Module<?> createModule(int type) {
        // Type numbers without a case, including 0, 1 and 14 to 19, fall through to DefaultModule.
        switch (type) {
            case 2:
                return new BuiltinModule2(this);
            case 3:
                return new BuiltinModule3(this);
            case 4:
                return new BuiltinModule4(this);
            case 5:
                return new BuiltinModule5(this);
            case 6:
                return new BuiltinModule6(this);
            case 7:
                return new blob.builtin.BuiltinModule7(this);
            case 8:
                return new blob.builtin.BuiltinModule8(this);
            case 9:
                return new BuiltinModule9(this);
            case 10:
                return new BuiltinModule10(this);
            case 11:
                return new BuiltinModule11(this);
            case 12:
                return new blob.builtin.BuiltinModule12(this);
            case 13:
                return new BucketBrigadeInit(this);
            case 20:
                return new TransientController(this);
            case 21:
                return new BucketBrigadeDelay(this);
            case 22:
                return new blob.modules.BuiltinModule22<>(this);
            case 23:
                return new EchoEffect(this);
            case 24:
                return new DimensionChorus(this);
            default:
                return new blob.core.DefaultModule(this);

        }
    }

    @Override
    public blob.core.ModuleEntry[] getModuleOrder() {
        // This is the listed order, not the numeric order. Type 0 has no case above, so it maps to
        // DefaultModule.
        return entriesFor(new int[] {0, 3, 4, 22, 2, 5, 8, 7, 6, 12, 9, 11, 10, 13, 21, 23, 24, 20});
    }
}

/*
 * Supplies effect presets from three JSON lists bundled as assets and applies them to engine
 * slots. presets loads all three lists on first use and returns the one that matches the requested
 * type. findPreset searches that list for a model's default entry, and apply reads the entry's
 * data file and routes its bytes according to the preset type. FX and UFX bytes go into the slot's
 * channel processor state, while compressor bytes are sent to the slot module's target unless the
 * engine is offline. ForwardingManager wraps the manager so that viewAsUfx can report the UFX type
 * while delegating every other call.
 */
package blob.rack;

import blob.annotations.Named;
import blob.assets.Assets;
import blob.processing.ChannelProcessor;
import blob.collections.ObservableList;
import blob.engine.BaseEngine;
import blob.host.Host;
import blob.io.StreamUtils;
import blob.mixer.Mixer;
import blob.packet.LoginIds;
import blob.presets.Preset;
import blob.presets.PresetSource;
import blob.processing.ProcessingContext;
import blob.processing.Processor;
import blob.tree.PushTreeParser;
import blob.tree.TreeNode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Named(
        name = "presets"
)
public class PresetManager implements PresetSource {
    /**
     * Type ids 0, 1 and 2 select the fx, comp and ufx lists in presets and choose the routing in
     * apply.
     */
    private static final int TYPE_FX = 0;
    private final List<PresetEntry> fxPresets = new ArrayList<>();
    private final List<PresetEntry> ufxPresets = new ArrayList<>();
    private final List<PresetEntry> compPresets = new ArrayList<>();
    private final Host<?> host;
    private final ProcessingContext<? extends Processor> context;
    private final BaseEngine engine;
    /**
     * Read once from the device's "pv" setting, 0 when unset, and used by findPreset to prefer one
     * entry per model.
     */
    private final int presetVersion;

    private static final int TYPE_COMP = 1;
    private static final int TYPE_UFX = 2;

    private static final String PRESET_DIR = "presets/dlive";
    private static final String FX_PATH = "presets/dlive/fx.json";
    private static final String UFX_PATH = "presets/dlive/ufx.json";
    private static final String COMP_PATH = "presets/dlive/comp.json";

    private static final String TAG = "PresetManager";

    /**
     * Passes every call to the wrapped manager. presetType is its only non-final method, which is
     * the one viewAsUfx overrides.
     */
    static class ForwardingManager implements PresetSource {
        private final PresetSource delegate;

        @Override
        public final void applyDefault(int slot, int modelId) throws IOException {
            this.delegate.applyDefault(slot, modelId);
        }

        @Override
        public final ObservableList<Preset> createList() {
            return this.delegate.createList();
        }

        @Override
        public final void saveCurrent(int slot, int index, String name) {
            this.delegate.saveCurrent(slot, index, name);
        }

        @Override
        public final void overwrite(Preset preset, int slot) {
            this.delegate.overwrite(preset, slot);
        }

        @Override
        public final void remove(Preset preset) {
            this.delegate.remove(preset);
        }

        @Override
        public int presetType() {
            return this.delegate.presetType();
        }

        @Override
        public final void apply(Preset preset, int slot) throws IOException {
            this.delegate.apply(preset, slot);
        }

        @Override
        public final Iterable<? extends Preset> presets(int type) {
            return this.delegate.presets(type);
        }


        private ForwardingManager(PresetManager manager) {
            this.delegate = manager;
        }
    }

    public PresetManager(Host host, BaseEngine engine) {
        this.host = host;
        this.engine = engine;
        this.context = engine.context;
        this.presetVersion = engine.device().settings().getInt("pv", 0);
    }

    public final ForwardingManager viewAsUfx() {
        // The anonymous subclass reports TYPE_UFX, while all lookups and applies still go to this
        // manager.
        return new ForwardingManager(this) {
            @Override
            public final int presetType() {
                return TYPE_UFX;
            }
        };
    }

    @Override
    public final ObservableList<Preset> createList() {
        return new ObservableList<>();
    }

    // prefers the entry matching the stored preset version, else the first match
    private PresetEntry findPreset(int type, int modelId) {
        PresetEntry found = null;
        Iterator iterator = this.presets(type).iterator();

        // Example with presetVersion 1 and matching entries of versions 0, 2 and 1, in that order:
        // the first is kept as found, the v2 entry is skipped and the v1 entry is returned. With
        // no model match the result is null.
        while(iterator.hasNext()) {
            PresetEntry entry = (PresetEntry)iterator.next();
            if (entry.getModelId() == modelId) {
                if (found == null) {
                    found = entry;
                } else if (entry.version == this.presetVersion) {
                    return entry;
                }
            }
        }

        return found;
    }

    @Override
    public final Iterable<PresetEntry> presets(int type) {
        // The lazy load is keyed on the fx list alone, so all three files load together on the
        // first call. An IOException stops the remaining files and is printed, and the lists are
        // returned with whatever was added so far.
        if (this.fxPresets.isEmpty()) {
            try {
                loadPresetFile(FX_PATH, TYPE_FX, this.fxPresets);
                loadPresetFile(COMP_PATH, TYPE_COMP, this.compPresets);
                loadPresetFile(UFX_PATH, TYPE_UFX, ufxPresets);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // Any type other than UFX or COMP falls back to the fx list.
        return type == TYPE_UFX ? this.ufxPresets : (type == TYPE_COMP ? this.compPresets : this.fxPresets);
    }

    @Override
    public final void saveCurrent(int slot, int index, String name) {
    }

    @Override
    public final void overwrite(Preset preset, int slot) {
    }

    @Override
    public final void remove(Preset preset) {
    }

    @Override
    public final int presetType() {
        return TYPE_FX;
    }

    @Override
    public final void applyDefault(int slot, int modelId) throws IOException {
        // Does nothing when no fx preset exists for the model.
        PresetEntry preset = this.findPreset(TYPE_FX, modelId);
        if (preset != null) {
            this.apply(preset, slot);
        }
    }

    public final void applyUfxDefault(int slot, int fx2Id) throws IOException {
        // FX Type 2 'UFX'
        PresetEntry preset = this.findPreset(TYPE_UFX, fx2Id);
        if (preset != null) {
            this.apply(preset, slot);
        }
    }

    /**
     * Takes modelId before slot, the reverse of applyDefault and applyUfxDefault.
     */
    public final void applyCompDefault(int modelId, int slot) throws IOException {
        PresetEntry preset = this.findPreset(TYPE_COMP, modelId);
        if (preset != null) {
            this.apply(preset, slot);
        }
    }

    @Override
    public final void apply(Preset preset, int slot) throws IOException {
        // Only PresetEntry instances are accepted; any other Preset fails the cast.
        PresetEntry entry = (PresetEntry) preset;
        byte[] data;
        // entry.data is a file name relative to the preset directory. A read failure is printed
        // and the preset is skipped without any error reaching the caller.
        try (InputStream stream = new BufferedInputStream(Assets.loader.open("presets/dlive/" + entry.data))) {
            data = StreamUtils.readBytes(stream);
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }

        if (entry.type == TYPE_UFX || entry.type == TYPE_FX) {
            this.applyBytesToTarget(data, slot);
        } else if (entry.type == TYPE_COMP) {
            this.applyFxBytes(data, slot);
        } else {
            // Types outside 0-2 raise an IOException, after the data has already been read.
            throw new IOException("Unknown preset type: " + entry.type);
        }
    }

    private void applyFxBytes(byte[] data, int slot) {
        // Casts the slot module's target to LoginIds. When the engine is offline, the bytes are
        // dropped.
        LoginIds target = (LoginIds)this.engine.slots[slot].module.target;
        if (!this.engine.isOffline()) {
            target.send(data, this.engine.bus());
        }
    }

    private void applyBytesToTarget(byte[] data, int slot) {
        // The processor at the same slot index takes the raw bytes as its new state.
        ChannelProcessor processor = (ChannelProcessor)this.engine.context.processors[slot];
        processor.pushState(data);
    }

    private static void loadPresetFile(String path, int type, List<PresetEntry> target) throws IOException {
        PushTreeParser parser = new PushTreeParser();
        TreeNode root;
        // The stream is closed once the whole document has been read and parsed.
        try (BufferedInputStream stream = new BufferedInputStream(Assets.loader.open(path));) {
            String json = StreamUtils.readString(stream);
            root = parser.parse(new StringReader(json));
        }

        // A missing items array yields no entries. Missing item fields default to an empty string
        // or 0.
        TreeNode[] items = root.arrayValue("items", new TreeNode[0]);
        int count = items.length;

        for(int index = 0; index < count; ++index) {
            TreeNode item = items[index];
            PresetEntry entry = new PresetEntry();
            // Each entry records the list type it came from, which apply uses for routing.
            entry.type = type;
            entry.name = item.stringValue("name", "");
            entry.version = item.intValue("v", 0);
            entry.modelId = item.intValue("modelId", 0);
            entry.data = item.stringValue("data", "");
            target.add(entry);
        }

    }
}

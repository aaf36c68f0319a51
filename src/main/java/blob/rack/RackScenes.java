/*
 * Exposes a fixed list of 500 rack scenes and mirrors scene selection through bus parameters. The
 * constructor attaches the list to the bus and always registers the recall-index and current-scene
 * parameters. Only on a non-remote bus does it also set up the settings receiver, the scene-bytes
 * sender and a preset-link parameter that this object listens to. A preset-link change flows
 * through dataChanged and setSceneValue into applySceneIndex, which records the cue index and
 * sends the index as two bytes. recall writes the requested index the same way to the index
 * parameter.
 */
package blob.rack;

import blob.addressing.AddressMap;
import blob.routing.Router;
import blob.bytes.Buffer;
import blob.collections.ObservableList;
import blob.data.DataParam;
import blob.engine.BaseEngine;
import blob.data.DataListener;
import blob.binding.Observable;
import blob.scenelist.NamedScene;
import blob.scenelist.Scene;
import blob.scenelist.SceneFactory;
import blob.scenelist.SceneList;
import blob.scenelist.SceneListBase;
import blob.scenes.Resettable;
import blob.scenes.ShowController;
import blob.stagebox.StageBoxManager;

public final class RackScenes extends SceneListBase implements DataListener, Resettable, SceneList {
    private final Observable<Integer> sceneParam;
    private final Observable<Integer> modeParam;
    private final ObservableList<NamedScene> scenes;
    final DataParam<byte[]> indexParam;
    DataParam<byte[]> sceneBytesParam;
    Observable<Integer> presetLink;

    ShowController.SettingsMessageHandler settingsReceiver;

    public RackScenes(StageBoxManager stageBoxes, BaseEngine engine) {
        this.modeParam = DataParam.local(0);
        this.scenes = new ObservableList<>("scenes", new SceneFactory());

        // Scenes start with null names and hold indices 0-499, the same range that setSceneValue
        // accepts.
        for(int index = 0; index < 500; ++index) {
            this.scenes.add(new NamedScene(index, DataParam.text(null)));
        }

        Router bus = engine.bus();
        bus.attachList(this.scenes);
        AddressMap addresses = stageBoxes.addressMap();
        // The presetLink listener is attached only here, so dataChanged, and with it
        // applySceneIndex, runs only when settingsReceiver and sceneBytesParam exist.
        if (!bus.isRemote()) {
            this.settingsReceiver = new ShowController.SettingsMessageHandler(addresses.address(2), this.scenes);
            bus.register(this.settingsReceiver, 1);
            this.sceneBytesParam = DataParam.create(bus, addresses.address(260), null, null);
            this.presetLink = engine.params.createInt(addresses.address(4108), 0);
            this.presetLink.addListener(this);
            bus.register(this.presetLink, 2);
        }

        this.indexParam = DataParam.create(bus, addresses.address(4096), null, null);
        bus.register(this.indexParam, 1);
        this.sceneParam = engine.params.createInt(addresses.address(4107), 0);
        bus.register(this.sceneParam, 2);
    }

    private void setSceneValue(Integer value) {
        int index = value.intValue();
        // Out-of-range values such as -1 or 500 are ignored.
        if (index >= 0 && index < 500) {
            this.applySceneIndex(value);
        }
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final boolean canStore() {
        return false;
    }

    @Override
    public final String title() {
        return "Rack Scene";
    }

    @Override
    public final Observable<Integer> currentScene() {
        return this.sceneParam;
    }

    @Override
    public final Observable<Integer> sceneMode() {
        return this.modeParam;
    }

    @Override
    public final ObservableList<? extends Scene> allScenes() {
        return this.scenes;
    }

    @Override
    public final int sceneCount() {
        return this.scenes.size();
    }

    @Override
    public final Scene sceneAt(int index) {
        return this.scenes.get(index);
    }

    @Override
    public final void renameAt(int index, String name) {
    }

    @Override
    public final void rename(Scene scene, String name) {
    }

    @Override
    public final void delete(Scene scene) {
    }

    @Override
    public final void recall(int index) {
        byte[] data = new byte[2];
        // Encodes the index as a 16-bit value in a new 2-byte array; this object is passed as the
        // change source.
        Buffer.Shorts.put(data, 0, index);
        this.indexParam.set(data, this);
    }

    @Override
    public final void store(int index) {
    }

    @Override
    public final Scene next(int index) {
        return SceneListBase.after(this.scenes, index);
    }

    @Override
    public final Scene previous(int index) {
        return SceneListBase.before(this.scenes, index);
    }

    @Override
    public final <T extends SceneList> T forSlot(int slot) {
        // Every slot shares this one list.
        return (T) this;
    }

    @Override
    public final void reset() {
        // a remote bus has no settings receiver or scene sender
        if (this.settingsReceiver == null) {
            return;
        }
        // Clears the cue index, then sends every scene index from 0 to 499 in order through the
        // scene-bytes parameter.
        this.settingsReceiver.cueIndex = 0;

        for(int index = 0; index < 500; ++index) {
            byte[] data = new byte[2];
            Buffer.Shorts.put(data, 0, index);
            this.sceneBytesParam.set(data, this);
        }

    }

    private void applySceneIndex(int index) {
        this.settingsReceiver.cueIndex = index;
        byte[] data = new byte[2];
        Buffer.Shorts.put(data, 0, index);
        this.sceneBytesParam.set(data, this);
    }

    @Override
    public final void dataChanged(Object value, Object source) {
        // Expects an Integer value, which the presetLink int parameter supplies.
        this.setSceneValue((Integer) value);
    }
}

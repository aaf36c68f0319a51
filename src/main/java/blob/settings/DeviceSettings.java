package blob.settings;

import blob.core.ComponentHost;
import blob.node.Node;

/** What a device is set up from (its FX manager): the addresses of its values on the mixer. */
public interface DeviceSettings {
    ComponentHost getOwner();

    default String id(int key) {
        return ((Node) getOwner()).name + ":" + key;
    }

    default int moduleKey(int block) {
        return block;
    }

    default int inputLevelAKey() {
        return 4097;
    }

    default int inputLevelBKey() {
        return 4098;
    }
}

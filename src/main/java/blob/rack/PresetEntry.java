/*
 * Plain preset record; getModelId returns the public modelId field as its creator set it.
 */
package blob.rack;

import blob.catalog.BasePreset;

public final class PresetEntry extends BasePreset {
    public int modelId;
    public int version;
    public String data;

    @Override
    public final int getModelId() {
        return this.modelId;
    }
}

package blob.model;

import blob.slot.ParamSlot;

import java.util.LinkedHashMap;
import java.util.Map;

// Named parameters built from the slots of T (an FX unit's bank).
public abstract class ParamGroup<T> {
    public final T params;
    public final Map<String, ParamSlot> entries = new LinkedHashMap<>();

    public ParamGroup(T params) {
        this.params = params;
    }

    public void addParam(String key, ParamSlot param) {
        entries.put(key, param);
    }

    public abstract void buildParams();

    public abstract String getName();

    public abstract String getCategory();
}

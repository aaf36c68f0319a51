/*
 * Immutable pairing of a key with a value holder; ParamGroup keeps one per key, replacing earlier
 * ones.
 */
package blob.groups;

import blob.binding.Value;

/** A group's value under its key. */
public final class GroupParam {
    private final String key;
    public final Value<?> value;

    public GroupParam(String key, Value<?> value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }
}

package blob.groups;

import blob.binding.Value;
import blob.views.GroupStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Values by key, in the order added, and groups of them under it. */
public class ParamGroup {
    private final Map<String, GroupParam> params = new LinkedHashMap<>();
    public final List<ParamGroup> groups = new ArrayList<>();
    private final Info info = new Info();

    public Info info() {
        return info;
    }

    // a value under a key already held takes its place
    public void add(String key, Value<?> value) {
        params.put(key, new GroupParam(key, value));
    }

    public Value get(String key) {
        GroupParam param = params.get(key);
        return param == null ? null : param.value;
    }

    public Collection<GroupParam> params() {
        return params.values();
    }

    public void addGroup(ParamGroup group, boolean collapsed) {
        group.info.collapsed = collapsed;
        groups.add(group);
    }

    public static final class Info {
        public String title, key;
        public GroupStyle style;
        public boolean collapsed;
    }
}

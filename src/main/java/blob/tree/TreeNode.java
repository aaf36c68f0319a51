package blob.tree;

import java.util.List;
import java.util.Map;

// a value of a parsed text tree: an object (a map), an array (a list), a string, a number, a flag or null
public final class TreeNode {
	public final Object value;

	public TreeNode(Object value) {
		this.value = value;
	}

	private Object get(String key) {
		return value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
	}

	public TreeNode[] arrayValue(String key, TreeNode[] defaultValue) {
		Object v = get(key);
		return v instanceof List ? ((List<?>) v).toArray(new TreeNode[0]) : defaultValue;
	}

	public String stringValue(String key, String defaultValue) {
		Object v = get(key);
		return v instanceof String ? (String) v : defaultValue;
	}

	public int intValue(String key, int defaultValue) {
		Object v = get(key);
		return v instanceof Number ? ((Number) v).intValue() : defaultValue;
	}
}

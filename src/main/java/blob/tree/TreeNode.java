package blob.tree;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

// a value of a parsed JSON tree, read by key with a default for what is missing or of another kind
public final class TreeNode {
	public final JsonElement value;

	public TreeNode(JsonElement value) {
		this.value = value;
	}

	private JsonElement get(String key) {
		return value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
	}

	public TreeNode[] arrayValue(String key, TreeNode[] defaultValue) {
		JsonElement v = get(key);
		if (v == null || !v.isJsonArray())
			return defaultValue;
		TreeNode[] nodes = new TreeNode[v.getAsJsonArray().size()];
		for (int i = 0; i < nodes.length; i++)
			nodes[i] = new TreeNode(v.getAsJsonArray().get(i));
		return nodes;
	}

	public String stringValue(String key, String defaultValue) {
		JsonElement v = get(key);
		return v instanceof JsonPrimitive && ((JsonPrimitive) v).isString() ? v.getAsString() : defaultValue;
	}

	public int intValue(String key, int defaultValue) {
		JsonElement v = get(key);
		return v instanceof JsonPrimitive && ((JsonPrimitive) v).isNumber() ? v.getAsInt() : defaultValue;
	}
}

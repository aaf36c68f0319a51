/*
 * Keeps registered params by key in registration order.
 */
package blob.store;

import blob.binding.Value;

import java.util.LinkedHashMap;
import java.util.Map;

/** The parameters a console keeps, by address. */
public final class Registry {

	private final Map<String, Value<?>> params = new LinkedHashMap<>();

	public void register(Value<?> param) {
		// Needs a Params.Param to read its key; a repeated key replaces the earlier entry.
		params.put(((Params.Param<?>)param).key, param);
	}
	public Value<?> get(String key) {
		return params.get(key);
	}
}

/*
 * Builds named values that carry their address key; text values pass each new value through their
 * rules before storing it.
 */
package blob.store;

import blob.binding.Value;
import blob.lookup.Lookup;
import blob.rule.Rule;

/** Makes the console's parameters, each known by its address. */
public final class Params {

	public static class Param<T> extends Value<T> {
		public final String key;
		public Lookup.Provider options;
		private final Rule[] rules;

		Param(String key, T value, Rule... rules) {
			super(value);
			this.key = key;
			this.rules = rules;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void set(T value, Object source) {
			// Rules run in order, each on the previous result; only text params get rules, so
			// values here are text.
			for(Rule r : rules) value = (T)r.apply((String)value);
			super.set(value, source);
		}
	}

	public Param<String> text(String key, String value, Rule... rules) {
		return new Param<>(key, value, rules);
	}
	public Param<Boolean> flag(String key, boolean value) {
		return new Param<>(key, value);
	}
	public Param<Integer> integer(String key, int value) {
		return new Param<>(key, value);
	}
	/**
	 * Like integer, but also keeps the lookup provider for its options.
	 */
	public Param<Integer> indexed(String key, int value, Lookup.Provider options) {
		Param<Integer> p = new Param<>(key, value);
		p.options = options;
		return p;
	}
}

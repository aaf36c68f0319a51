package blob.values;

import blob.binding.Property;
import blob.binding.Value;

/** Values worked out from another value, and written back through it. */
public final class Derived {
	private Derived() {}

	/** What is left of total after the source: setting it sets the source to total minus it. */
	public static final class Shifted extends Property<Integer> {
		private final int total;
		private final Value<Integer> source;

		public Shifted(int total, Value<Integer> source) {
			this.total = total;
			this.source = source;
			follow(source);
		}

		@Override
		protected Integer read() {
			return total - source.get();
		}

		@Override
		public void set(Integer value, Object by) {
			source.set(total - value, by);
		}
	}
}

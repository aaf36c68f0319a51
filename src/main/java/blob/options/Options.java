package blob.options;

import blob.param.Parameter;

// a parameter that takes size bytes in an FX data block; two bytes make it double width
public class Options extends Parameter {
	public final int size;
	public final Descriptor descriptor;
	/** What the option turns on: enabled, a routing selector pairs ports. */
	public final Config config = new Config();

	public Options(String name, int size) {
		super(name);
		this.size = size;
		this.descriptor = new Descriptor(new Format(size > 1));
	}

	public static final class Descriptor {
		public final Format format;

		Descriptor(Format format) {
			this.format = format;
		}
	}

	public static final class Config {
		public boolean enabled;
	}

	public static final class Format {
		public final boolean doubleWidth;

		Format(boolean doubleWidth) {
			this.doubleWidth = doubleWidth;
		}
	}
}

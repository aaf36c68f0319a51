/*
 * Each instance only wraps a name, and toString returns it, so joining the constants as strings
 * yields a path of names. Instances compare by identity, because equals is not overridden.
 */
package blob.params;

// A named node of the parameter tree; the static fields are the node names a path is joined from.
public class ParamTree {
	public static final ParamTree gain = new ParamTree("gain"), enabled = new ParamTree("enabled"),
			frequency = new ParamTree("frequency"), quality = new ParamTree("quality"),
			filterType = new ParamTree("filterType"), polarity = new ParamTree("polarity"), pan = new ParamTree("pan");

	public final String name;

	public ParamTree(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Holds the names for one kind of processor, so paths such as a dynamics threshold are built
	 * from these nested constants next to the shared top-level ones.
	 */
	public static class DynamicsParams {
		public static final ParamTree threshold = new ParamTree("threshold"), range = new ParamTree("range"),
				ratio = new ParamTree("ratio"), attack = new ParamTree("attack"), hold = new ParamTree("hold"),
				release = new ParamTree("release");
	}

	public static class PanParams {
		public static final ParamTree position = new ParamTree("position");
	}

	public static class InputParams {
		public static final ParamTree input = new ParamTree("input");
	}
}

package blob.param;

// a parameter of an FX layout, by name
public abstract class Parameter {
	public final String name;

	protected Parameter(String name) {
		this.name = name;
	}
}

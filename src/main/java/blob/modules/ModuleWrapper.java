package blob.modules;

// a slot's module: the console component it sends to
public final class ModuleWrapper {
	public final Object target;

	public ModuleWrapper(Object target) {
		this.target = target;
	}
}

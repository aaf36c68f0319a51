package blob.screenbase;

/** A screen a navigator opens: built into context C over state S. */
public abstract class Screen<C, S, N> {
	public final N navigator;
	public final int id;
	protected C screenContext;
	protected S mixerState;

	protected Screen(N navigator, int id, C screenContext, S mixerState) {
		this.navigator = navigator;
		this.id = id;
		this.screenContext = screenContext;
		this.mixerState = mixerState;
	}

	public abstract void build();

	public void onClose() {}
}

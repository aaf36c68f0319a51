package blob.action;

// A target a control drives: what it is, whether on the secondary layer, and its display slot (-1: none).
public class Action {
	public final String target;
	public boolean secondary;
	public int slot = -1;

	public Action(String target) {
		this.target = target;
	}

	public Action secondary() {
		secondary = true;
		return this;
	}

	public Action slot(int slot) {
		this.slot = slot;
		return this;
	}
}

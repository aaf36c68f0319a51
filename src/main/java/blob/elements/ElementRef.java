package blob.elements;

/** Points at the element an action is for. */
public class ElementRef {
	private final Element<?> target;

	public ElementRef(Element<?> target) {
		this.target = target;
	}

	public Element<?> getTarget() {
		return target;
	}
}

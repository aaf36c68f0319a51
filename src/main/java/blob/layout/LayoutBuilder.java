package blob.layout;

import blob.view.Element;

/** A layout items are added to, then built. */
public interface LayoutBuilder {
	void add(Element item);

	Element build();
}

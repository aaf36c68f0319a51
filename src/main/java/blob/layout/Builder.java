package blob.layout;

import blob.scene.Actor;
import blob.view.Element;

import java.util.ArrayList;
import java.util.List;

/** Collects elements, then builds what lays them out in rows of a number of columns. */
public abstract class Builder {
	public int columns;
	protected final List<Element> items = new ArrayList<>();

	public void add(Element item) {
		items.add(item);
	}

	public abstract Actor build();
}

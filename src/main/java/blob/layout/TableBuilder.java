package blob.layout;

import blob.scene.Actor;

/** Builds a table: equal cells in rows of the builder's columns (0: one row). */
public class TableBuilder extends Builder {
	private final float spacing;

	public TableBuilder(int columns, float spacing) {
		this.columns = columns;
		this.spacing = spacing;
	}

	@Override
	public Actor build() {
		GridLayout grid = new GridLayout(columns, spacing);
		items.forEach(grid::add);
		return new Actor(grid);
	}
}

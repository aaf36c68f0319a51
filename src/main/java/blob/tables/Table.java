package blob.tables;

import blob.app.Context;
import blob.routing.Column;
import blob.tabledata.Grid;
import blob.widgets.Widget;

/** Shows a grid of data under column headers. */
public class Table<T> extends Widget {
	public Column[] columns;
	public Grid<?> content;

	public Table(Context<?> context) {
		super(context);
	}

	public void setColumns(Column[] columns) {
		this.columns = columns;
	}

	public void setContent(Grid<?> content) {
		this.content = content;
	}

	/** Sets the preferred size. */
	public void setSize(float width, float height) {
		prefWidth = width;
		prefHeight = height;
	}
}

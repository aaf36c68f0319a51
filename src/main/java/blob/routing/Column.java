package blob.routing;

/** A column of a table: its title, whether it sorts, its share of the width. */
public class Column {
	public final String title;
	public final boolean sortable;
	public final float weight;

	public Column(String title, boolean sortable, float weight) {
		this.title = title;
		this.sortable = sortable;
		this.weight = weight;
	}
}

package blob.tabledata;

/** A cell of a table's data. */
public class Field<T> {
	public final T value;

	public Field(T value) {
		this.value = value;
	}
}

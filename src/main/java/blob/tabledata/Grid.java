package blob.tabledata;

import java.util.ArrayList;
import java.util.List;

/** A table's data: rows of text cells. */
public class Grid<T> {
	public final List<List<Field<String>>> rows = new ArrayList<>();

	public void addRow(String... values) {
		List<Field<String>> row = new ArrayList<>();
		for (String v : values)
			row.add(new Field<>(v));
		rows.add(row);
	}
}

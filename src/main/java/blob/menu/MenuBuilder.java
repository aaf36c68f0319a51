/*
 * Accumulates menu entries as records, in the order they are added, in a public list that callers
 * read directly.
 */
package blob.menu;

import java.util.ArrayList;
import java.util.List;

/** Collects a menu's items. */
public class MenuBuilder {
	public final List<Item> items = new ArrayList<>();

	public void addItem(int id, String title, String icon, int group) {
		items.add(new Item(id, title, icon, group));
	}

	public record Item(int id, String title, String icon, int group) {}
}

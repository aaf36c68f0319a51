/*
 * Builds numbered lists of default names, one list for each count given.
 */
package blob.naming;

import blob.enums.ValueList;
import blob.util.Numbers;

public final class NameLists {
	private NameLists() {
	}

	// one list of default names ("1", "2", ...) for each count
	@SuppressWarnings("unchecked")
	public static ValueList<String>[] create(int... counts) {
		ValueList<String>[] lists = new ValueList[counts.length];
		for (int i = 0; i < counts.length; i++) {
			lists[i] = new ValueList<>();
			// Numbering starts at 1, and a count of 0 or less leaves the list empty. For example,
			// counts 2 and 0 give one two-name list and one empty list.
			for (int n = 1; n <= counts[i]; n++)
				lists[i].add(Numbers.toText(n));
		}
		return lists;
	}
}

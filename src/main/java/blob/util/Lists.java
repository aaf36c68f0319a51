package blob.util;

import java.util.List;

public final class Lists {
	// takes the item at from out and puts it back at to
	public static <T> void move(List<T> list, int from, int to) {
		list.add(to, list.remove(from));
	}
}

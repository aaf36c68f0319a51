package blob.listing;

import java.util.ArrayList;
import java.util.List;

// a group of a listing's items, by its id
public final class ListingGroup {
	public final int id;
	public final List<Object> items = new ArrayList<>();

	public ListingGroup(int id) {
		this.id = id;
	}
}

package blob.show;

import blob.collections.ObservableList;
import blob.sheet.SheetItem;

public final class CueEntries {
	// a cue: its place in the list, its number (number.point) and the scene it recalls
	public static final class Entry implements SheetItem {
		public int position;
		public int number, point;
		public SheetItem scene;

		public Entry(int position) {
			this.position = position;
		}

		@Override
		public int getIndex() {
			return position;
		}

		public void update(int number, int point) {
			this.number = number;
			this.point = point;
		}
	}

	public static final class ItemFactory implements ObservableList.Factory<Entry> {
		@Override
		public Entry create(int index) {
			return new Entry(index);
		}
	}
}

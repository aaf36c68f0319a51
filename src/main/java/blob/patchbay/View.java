/*
 * A holder that cannot be instantiated, for Column, which pairs an index with a title.
 */
package blob.patchbay;

public final class View {

	public static final class Column {
		public final int index;
		public final String title;

		public Column(int index, String title) {
			this.index = index;
			this.title = title;
		}
	}

	private View() {}
}

package blob.status;

// the items a status bar can show
public final class StatusItems {
	private StatusItems() {
	}

	// an item: its group and index there
	public static final class Ref {
		public final int group, item;

		private Ref(int group, int item) {
			this.group = group;
			this.item = item;
		}

		public static Ref of(int group, int item) {
			return new Ref(group, item);
		}
	}
}

package blob.widgets;

import blob.context.UiContext;
import blob.view.View;

/** Shows the link to the console; it is fed while its model's source has subscribers. */
public class ConnectionView extends View {
	public final Model model = new Model();

	public ConnectionView(UiContext context) {
		super(context);
	}

	public static final class Model {
		public final Source source = new Source();
	}

	public static final class Source {
		public int subscribers;

		public AutoCloseable subscribe() {
			subscribers++;
			return () -> subscribers--;
		}
	}
}

/*
 * A view whose layoutChildren passes its own position and size to the overridable layout, and
 * whose close ends every subscription it collected.
 */
package blob.panel;

import blob.context.UiContext;
import blob.view.View;

import java.util.ArrayList;
import java.util.List;

/** A panel of views; what it subscribes to ends when it closes. */
public class BasePanel extends View {
	protected final List<AutoCloseable> subscriptions = new ArrayList<>();

	public BasePanel(UiContext context) {
		super(context);
	}

	public void layout(float x, float y, float width, float height) {}

	@Override
	public void layoutChildren() {
		layout(x, y, width, height);
	}

	public void close() {
		// The first close that fails stops the loop and is rethrown wrapped, so later
		// subscriptions stay open and the list is not cleared.
		for (AutoCloseable s : subscriptions) {
			try {
				s.close();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		subscriptions.clear();
	}
}

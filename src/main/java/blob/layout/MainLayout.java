package blob.layout;

import blob.context.UiContext;
import blob.view.View;

/** The main screen's layout. */
public class MainLayout extends View {

	public MainLayout(UiContext context) {
		super(context);
	}
}

package blob.consoleui;

import blob.context.UiContext;
import blob.layout.MainLayout;

/** The console's main layout. */
public class ConsoleMainLayout extends MainLayout {

	public ConsoleMainLayout(UiContext context) {
		super(context);
	}
}

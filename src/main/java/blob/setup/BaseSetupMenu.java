package blob.setup;

import blob.context.UiContext;
import blob.menu.MenuBuilder;

/** The setup menu; a console adds its items. */
public class BaseSetupMenu {
	protected final UiContext context;

	public BaseSetupMenu(UiContext context) {
		this.context = context;
	}

	public void buildMenu(MenuBuilder menu) {}
}

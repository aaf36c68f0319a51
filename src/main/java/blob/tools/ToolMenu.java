package blob.tools;

import blob.context.UiContext;
import blob.controls.Button;
import blob.menu.Menu;
import blob.menu.MenuBuilder;
import blob.view.Element;
import blob.view.View;

import java.util.function.IntConsumer;

/** A tool's menu as buttons, to show as the window's dialog; a tap on one closes the menu (back to the dialog open
 * before it) and runs the item's action. */
public class ToolMenu extends View {
	public ToolMenu(UiContext context, Menu menu, IntConsumer action) {
		super(context);
		Element before = context.dialog;
		for (MenuBuilder.Item item : menu.items) {
			Button button = new Button(context, item.title());
			button.onClick = v -> {
				context.showDialog(before);
				action.accept(item.id());
			};
			add(button);
		}
	}

	@Override
	public void layoutChildren() {
		flow(children, x, y, width);
	}
}

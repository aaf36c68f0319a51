package blob.tools;

import blob.context.UiContext;
import blob.controls.Button;
import blob.menu.MenuBuilder;
import blob.view.Element;
import blob.ui.Metrics;
import blob.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/** A menu (a tool's, or a dropdown's options) as buttons, to show as the window's dialog; a tap on one closes the menu
 * (back to the dialog open before it) and runs the item's action. */
public class ToolMenu extends View {
	/** A tool's items bound to its slot, under the menu's buttons; they take the taps the buttons do not. */
	public final List<Element> items = new ArrayList<>();

	public ToolMenu(UiContext context, MenuBuilder menu, IntConsumer action) {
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
		flow(items, x, flow(children, x, y, width) + Metrics.spacing, width);
	}

	@Override
	public boolean touchDown(float px, float py, int button) {
		return super.touchDown(px, py, button) || touchDown(items, px, py, button);
	}
}

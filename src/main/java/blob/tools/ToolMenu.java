package blob.tools;

import blob.context.UiContext;
import blob.controls.Button;
import blob.menu.Menu;
import blob.menu.MenuBuilder;
import blob.view.Element;
import blob.view.View;

import blob.ui.Metrics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/** A tool's menu as buttons, to show as the window's dialog; a tap on one closes the menu (back to the dialog open
 * before it) and runs the item's action. */
public class ToolMenu extends View {
	/** The tool's items bound to its slot, under the menu's buttons; they take the taps the buttons do not. */
	public final List<Element> items = new ArrayList<>();
	private Element touched;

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
		float cx = x, top = flow(children, x, y, width) + Metrics.spacing;
		for (Element item : items) {
			item.setBounds(cx, top, item.prefWidth(), item.prefHeight());
			cx += item.prefWidth() + Metrics.spacing;
		}
	}

	@Override
	public boolean touchDown(float px, float py, int button) {
		if (super.touchDown(px, py, button))
			return true;
		for (Element item : items)
			if (item.isVisible() && item.contains(px, py) && item.touchDown(px, py, button)) {
				touched = item;
				return true;
			}
		return false;
	}

	@Override
	public void touchUp(float px, float py, int button) {
		super.touchUp(px, py, button);
		if (touched != null)
			touched.touchUp(px, py, button);
		touched = null;
	}
}

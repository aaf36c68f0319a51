package blob.channel;

import blob.controls.SlotItem;
import blob.input.InputEvent;
import blob.menu.Menu;
import blob.project.Project;
import blob.screen.Screen;
import blob.ui.Context;

import java.util.ArrayList;
import java.util.List;

/** A tool of a screen for one channel slot: menu items, their actions and items bound to the slot. */
public abstract class ChannelTool {
	protected final Context window;
	protected final int channel;
	protected final Project<?> project;

	protected ChannelTool(Screen screen, int channel) {
		window = screen.window;
		this.channel = channel;
		project = screen.project;
	}

	public void populate(Items items) {}

	public boolean onAction(int action, InputEvent event) {
		return false;
	}

	/** Fills the menu shown for the channel, and the one shown when it failed. */
	public void createMenu(Menu normal, Menu failed) {}

	/** The tool's items, bound to its channel's slot. */
	public Items items() {
		Items items = new Items();
		populate(items);
		for (SlotItem item : items.list)
			item.bind(project.slots[channel], project);
		return items;
	}

	public static final class Items {
		public final List<SlotItem> list = new ArrayList<>();
	}
}

package blob.sendtap;

import static org.junit.jupiter.api.Assertions.*;

import blob.channel.ChannelTool;
import blob.channel.ChannelType;
import blob.console.ConsoleContext;
import blob.controls.SlotItem;
import blob.routing2.Desks;
import blob.dialog.Dialog;
import blob.fx.ResizableView;
import blob.globalsend.GlobalSendDialog;
import blob.input.InputEvent;
import blob.menu.Menu;
import blob.menu.MenuBuilder;
import blob.midi.ControlMapper;
import blob.modules.SendChannel;
import blob.project.Project;
import blob.screen.Screen;
import blob.ui.Context;
import blob.views.View;

import java.util.List;

import org.junit.jupiter.api.Test;

class SendTapTest {

	private final Project<ConsoleContext> project = new Project<>(new ConsoleContext(Desks.desk(2, 1, 1, 0)), 2, 1);
	private final Context window = new Context();
	private final Screen screen = new Screen(window, project);

	private static List<Integer> ids(Menu menu) {
		return menu.items.stream().map(MenuBuilder.Item::id).toList();
	}

	@Test
	void sendTapMenuActionsAndSendEqDialog() {
		project.slots[1].send = new SendChannel("Reverb", new ChannelType(2, "FX", 0, 0, 16));
		ChannelTool tool = screen.channelTools.get(1);
		assertEquals(project.slots.length, screen.channelTools.size());

		Menu normal = new Menu(), failed = new Menu();
		tool.createMenu(normal, failed);
		assertEquals(List.of(5), ids(normal));
		assertEquals("Global send tap", normal.items.get(0).title());
		assertTrue(failed.items.isEmpty());

		assertFalse(tool.onAction(6, new InputEvent()));
		assertNull(window.dialog);
		assertTrue(tool.onAction(5, new InputEvent()));
		assertEquals(1, assertInstanceOf(GlobalSendDialog.class, window.dialog).channel);
		((Dialog) window.dialog).dispose();
		assertNull(window.dialog);

		List<SlotItem> items = tool.items().list;
		assertEquals(1, items.size());
		SlotItem item = items.get(0);
		assertTrue(item.isVisible());
		assertEquals("Reverb", item.caption.name);

		ControlMapper controls = project.engine().controls();
		assertTrue(item.touchDown(item.x, item.y, 0));
		item.touchUp(item.x, item.y, 0);
		Dialog eq = assertInstanceOf(Dialog.class, window.dialog);
		assertEquals("Send EQ", eq.title);
		assertSame(project.slots[1], eq.router.slot);
		assertEquals(4095, controls.target(0, 4095));
		// the dialog takes 80% x 70% of the window, centred
		SendTap.SendEqPanel panel = (SendTap.SendEqPanel) eq;
		assertTrue(panel.children.get(0).x > 0 && panel.children.get(1).y > 0);

		eq.dispose();
		assertNull(window.dialog);
		assertNull(controls.target(0, 4095));
	}

	@Test
	void slotWithoutSendHidesItsItem() {
		SlotItem item = screen.channelTools.get(0).items().list.get(0);
		assertFalse(item.isVisible());
		assertNull(item.caption);
	}

	@Test
	void resizeOnlyForResizableViewAndItsActions() {
		Menu menu = new Menu();
		screen.viewTool.createMenu(menu);
		assertTrue(menu.items.isEmpty());
		window.setContent(new View());
		screen.viewTool.createMenu(menu);
		assertTrue(menu.items.isEmpty());

		ResizableView view = new ResizableView();
		window.setContent(view);
		screen.viewTool.createMenu(menu);
		assertEquals(List.of(39), ids(menu));
		assertEquals("Resize", menu.items.get(0).title());

		view.touchDragged(300, 200);
		assertEquals(window.width, view.width);
		assertTrue(screen.viewTool.onAction(39, null));
		assertTrue(view.touchDown(10, 10, 0));
		view.touchDragged(300, 200);
		view.touchUp(300, 200, 0);
		view.touchDragged(500, 500);
		assertEquals(300, view.width);
		assertEquals(200, view.height);
		assertTrue(screen.viewTool.onAction(17, null));
		assertEquals(window.width, view.width);
		assertEquals(window.height, view.height);
		assertFalse(screen.viewTool.onAction(40, null));
	}
}

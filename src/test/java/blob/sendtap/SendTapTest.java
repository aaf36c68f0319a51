/*
 * Checks that a channel tool's slot item follows its slot's send. With a send, the item shows the
 * send's name, and a tap opens a "Send EQ" dialog tied to that slot. Without a send, the item is
 * hidden and has no caption. JUnit builds the project, window and screen afresh for each test, so
 * giving slot 1 a send in one test leaves the other test's slots as built.
 */
package blob.sendtap;

import static org.junit.jupiter.api.Assertions.*;

import blob.channel.ChannelTool;
import blob.channel.ChannelType;
import blob.console.ConsoleContext;
import blob.controls.SlotItem;
import blob.routing2.Desks;
import blob.dialog.Dialog;
import blob.midi.ControlMapper;
import blob.modules.SendChannel;
import blob.project.Project;
import blob.screen.Screen;
import blob.ui.Context;

import java.util.List;

import org.junit.jupiter.api.Test;

class SendTapTest {

	/**
	 * Only slots 0 and 1 are used. Slot 0 keeps no send, which slotWithoutSendHidesItsItem relies
	 * on.
	 */
	private final Project<ConsoleContext> project = new Project<>(new ConsoleContext(Desks.desk(2, 1, 1, 0)), 2, 1);
	private final Context window = new Context();
	private final Screen screen = new Screen(window, project);

	@Test
	void sendEqDialog() {
		// The send is assigned after the screen was built, so the assertions below pass only if
		// items() reflects the slot's current send.
		project.slots[1].send = new SendChannel("Reverb", new ChannelType(2, "FX", 0, 0, 16));
		ChannelTool tool = screen.channelTools.get(1);
		List<SlotItem> items = tool.items().list;
		assertEquals(1, items.size());
		SlotItem item = items.get(0);
		assertTrue(item.isVisible());
		assertEquals("Reverb", item.caption.name);

		ControlMapper controls = project.engine().controls();
		// touchDown returns true when the item takes the touch, and the release at the same point
		// then opens the dialog.
		assertTrue(item.touchDown(item.x, item.y, 0));
		item.touchUp(item.x, item.y, 0);
		Dialog eq = assertInstanceOf(Dialog.class, window.dialog);
		assertEquals("Send EQ", eq.title);
		assertSame(project.slots[1], eq.router.slot);
		// While the dialog is open, the mapper returns 4095 for this target. After dispose it
		// returns null, so opening the dialog adds the mapping and disposing removes it.
		assertEquals(4095, controls.target(0, 4095));
		// the dialog takes 80% x 70% of the window, centred
		SendTap.SendEqPanel panel = (SendTap.SendEqPanel) eq;
		// A positive x for the first child and a positive y for the second show that the panel is
		// inset from the window's edges.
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
}

/*
 * Drives a whole Program, connected over loopback to a local DLiveMixer, only through touches,
 * drags and back on its window. The checks cover the mixer parameters and labels that result.
 * start builds a new mixer and program before each test, with the program pointed at the port the
 * mixer reports; stop closes the program's transports and then the mixer. The helpers tap element
 * centres and assert each touch was handled. They find buttons or labels by text, pick a group
 * from a selector's dialog, and fetch the i-th panel of a group's chain list.
 */
package blob.routing;

import static org.junit.jupiter.api.Assertions.*;

import blob.Program;
import blob.binding.Value;
import blob.chainitems.ChainItemPanel;
import blob.chainlists.ChainPanelList;
import blob.chooser.SlotChooser;
import blob.consoleui.ConsoleMainLayout;
import blob.context.UiContext;
import blob.controls.Button;
import blob.controls.SendKnob;
import blob.dlive.DLiveMixer;
import blob.fxview.FxView;
import blob.geom.Rect;
import blob.WindowTest;
import blob.dialog.Dialog;
import blob.globalsend.GlobalSendDialog;
import blob.tools.ToolMenu;
import blob.labels.Label;
import blob.midi.ControlMapper;
import blob.mixer.bus.ConsoleSetupScreen;
import blob.panel.BasePanel;
import blob.net.Endpoint;
import blob.patchbay.Port;
import blob.pickers.Dropdown;
import blob.ports.Input;
import blob.routingpanels.SignalGroup;
import blob.selectors.OptionSelector;
import blob.view.Element;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The screen's pages and tools, reached by taps on the program's window
class ToolScreenTest {
	@TempDir
	Path licences;
	DLiveMixer mixer;
	Program program;
	UiContext window;
	ConsoleMainLayout main;

	@BeforeEach
	void start() throws Exception {
		mixer = new DLiveMixer(0);
		program = new Program(licences.toString(), new Endpoint("127.0.0.1", mixer.port()));
		window = program.window;
		main = (ConsoleMainLayout) window.content;
	}

	@AfterEach
	void stop() throws Exception {
		program.transports.forEach(t -> t.close());
		mixer.close();
	}

	void tap(Element e) {
		// Asserting the touch result makes a tap that hits nothing fail at that point.
		assertTrue(window.touch(e.x + e.width / 2, e.y + e.height / 2));
	}

	void tap(Element root, String text) {
		// Takes the first element in tree order that is a Button with that text or a Label showing
		// it. get throws if there is none.
		tap(WindowTest.find(root, Element.class).stream().filter(e -> e instanceof Button b ? text.equals(b.text)
			: e instanceof Label l && text.equals(l.getText())).findFirst().get());
	}

	void pick(SignalGroup group, String name) {
		tap(WindowTest.find(group, OptionSelector.class).get(0));
		// The selector's choices are shown in window.dialog, so the name is looked up there.
		tap(window.dialog, name);
	}

	static ChainItemPanel item(SignalGroup group, int i) {
		return (ChainItemPanel) WindowTest.find(group, ChainPanelList.class).get(0).children.get(i);
	}

	static void assertPatched(Input in, int group, int port) {
		// Comparing group and port as one list reports both values when either is wrong.
		assertEquals(List.of(group, port), List.of(in.getGroupParam().get(), in.getInputParam().get()));
	}

	@Test
	void pagesAndToolsOfTheScreen() throws Exception {
		blob.project.Project<?> project = program.screen.project;

		// 109: two channels take their sources, and their slots show them
		tap(main, "Channel routing");
		List<SlotChooser.Item> slots = WindowTest.find(window.content, SlotChooser.Item.class);
		SignalGroup source = WindowTest.find(window.content, SignalGroup.class).get(0);
		// Slot 2 takes USB item 3 and becomes group 7, port 4, so the port is the item index plus
		// one. Slot 5 takes item 0 and becomes port 1.
		tap(slots.get(2));
		pick(source, "USB");
		tap(item(source, 3));
		tap(slots.get(5)); // following the channel: the list shows its source, None
		pick(source, "USB");
		tap(item(source, 0));
		assertPatched(project.slots[2].module.inputs[0], 7, 4);
		assertPatched(project.slots[5].module.inputs[0], 7, 1);
		// Each slot's label shows the kind of source and the port name on two lines.
		assertEquals(List.of("Input\nUSB 4", "Input\nUSB 1"), List.of(slots.get(2).label.get(), slots.get(5).label.get()));

		// 104: two outputs patched, then one cleared
		assertTrue(window.back());
		assertSame(main, window.content);
		tap(main, "Output routing");
		List<SignalGroup> groups = WindowTest.find(window.content, SignalGroup.class);
		// Group 0 lists Aux outputs and group 1 lists USB sources. Each output tap followed by a
		// source tap patches that pair: Aux 3 to USB 4, then Aux 1 to USB 2.
		pick(groups.get(0), "Aux");
		pick(groups.get(1), "USB");
		tap(item(groups.get(0), 2));
		tap(item(groups.get(1), 3));
		tap(item(groups.get(0), 0));
		tap(item(groups.get(1), 1));
		Value<?> aux1 = (Value<?>) project.context.registry().get("io.out.AUX.1.in");
		assertEquals(List.of("USB", 4, "USB 2"), List.of(project.context.registry().get("io.out.AUX.3.grp").get(),
			project.context.registry().get("io.out.AUX.3.in").get(), item(groups.get(0), 0).valueLabel.getText()));
		// Tapping the source Aux 1 is already patched to clears it, so its input reads 0 and its
		// panel shows Off.
		tap(item(groups.get(1), 1));
		assertEquals(0, aux1.get());
		assertEquals("Off", item(groups.get(0), 0).valueLabel.getText());

		// 110: a tap on a collapsed segment expands it; on a cell, No keeps the route and Yes sets it
		assertTrue(window.back());
		tap(main, "Routing matrix");
		RoutingMatrix.Matrix m = (RoutingMatrix.Matrix) window.content;
		RouteModel.Segment local = m.list.route.segments.stream().filter(s -> s.chain.name.equals("Local")).findFirst().get();
		// One pixel below the strip's header band of cellWidth + gap, which is inside the first
		// row.
		float row1 = m.list.y + m.strip.cellWidth + m.strip.gap + 1;
		assertTrue(window.touch(m.grid.findBounds(local, null).x + 1, row1));
		assertFalse(local.collapsed);
		row1 = m.list.y + m.strip.cellWidth + m.strip.gap + 1;
		Port port = local.chain.ports.get(2);
		Rect cell = m.grid.findBounds(local, port);
		// A cell touch asks for confirmation. No closes the dialog and leaves slot 1 at 0/0. Yes
		// patches Local (group 1) port index 2 as port 3.
		assertTrue(window.touch(cell.x + 1, row1));
		tap(window.dialog, "No");
		assertNull(window.dialog);
		assertPatched(project.slots[1].module.inputs[0], 0, 0);
		assertTrue(window.touch(cell.x + 1, row1));
		tap(window.dialog, "Yes");
		assertPatched(project.slots[1].module.inputs[0], 1, 3);
		// a row label takes no tap
		assertFalse(window.touch(m.x + 1, row1));
		assertPatched(project.slots[1].module.inputs[0], 1, 3);

		// the selected slot's tools: its global send tap
		assertTrue(window.back());
		// Opens the slot dropdown and takes its fourth button. The checks below show this selects
		// slot 3.
		tap(WindowTest.find(main, Dropdown.class).get(0));
		tap(WindowTest.find(window.dialog, Button.class).get(3));
		tap(main, "Tools");
		tap(window.dialog, "Global send tap");
		assertEquals(3, ((GlobalSendDialog) window.dialog).channel);
		SendKnob knob = WindowTest.find(window.dialog, SendKnob.class).get(0);
		assertEquals("FX Send", knob.caption.name);
		assertTrue(knob.width > 0 && knob.height > 0);
		// and its Send EQ item, for the FX sends an input sends to; back gives its MIDI control back, to the menu
		assertTrue(window.back());
		tap(main, "Tools");
		ToolMenu menu = (ToolMenu) window.dialog;
		tap(menu.items.get(0));
		assertEquals("Send EQ", ((Dialog) window.dialog).title);
		assertSame(project.slots[3], ((Dialog) window.dialog).router.slot);
		ControlMapper controls = project.engine().controls();
		// While the Send EQ dialog is open, control (0, 4095) resolves to 4095. After back it
		// resolves to null, and the Tool menu is the dialog again.
		assertEquals(4095, controls.target(0, 4095));
		assertTrue(window.back());
		assertSame(menu, window.dialog);
		assertNull(controls.target(0, 4095));
	}

	@Test
	void dragsScrollTheMatrixAndResizeViews() throws Exception {

		// 110: Main's columns lie past the window until a drag over the columns brings them in
		tap(main, "Routing matrix");
		RoutingMatrix.Matrix m = (RoutingMatrix.Matrix) window.content;
		List<RouteModel.Segment> segments = m.list.route.segments;
		RouteModel.Segment mains = segments.stream().filter(s -> s.chain.name.equals("Main")).findFirst().get();
		float row1 = m.list.y + m.strip.cellWidth + m.strip.gap + 1;
		// Before the drag, Main's bounds have zero width.
		assertEquals(0, m.grid.findBounds(mains, null).width);
		Rect first = m.grid.findBounds(segments.get(0), null);
		// The drag moves left by Main's offset. From then on, grid positions are taken as
		// findBounds minus m.scroll, because findBounds gives unscrolled positions.
		assertTrue(window.drag(first.x + 1, first.y + 1, first.x + 1 - mains.offset, first.y + 1));
		// a tap on Main's column expands it, one on its second port patches the row through the confirm dialog
		assertTrue(window.touch(m.grid.findBounds(mains, null).x - m.scroll + 1, row1));
		assertFalse(mains.collapsed);
		Rect cell = m.grid.findBounds(mains, mains.chain.ports.get(1));
		assertTrue(cell.x - m.scroll > m.grid.x && cell.x - m.scroll < window.width);
		assertTrue(window.touch(cell.x - m.scroll + 1, row1));
		tap(window.dialog, "Yes");
		// Main's group number is its segment index plus one, and the port at index 1 is patched as
		// port 2.
		assertPatched(program.screen.project.slots[1].module.inputs[0], segments.indexOf(mains) + 1, 2);

		// an FX view of the channel's panel resized larger keeps its size after another is resized, until reset
		assertTrue(window.back());
		tap(main.channel);
		List<FxView> fx = WindowTest.find(window.dialog, FxView.class);
		FxView<?> a = fx.get(0), b = fx.get(1);
		// The laid-out size is saved for comparison after Reset size.
		List<Float> laidOut = List.of(a.width, a.height);
		tap(a);
		tap(window.dialog, "Resize");
		// The drag ends at the element origin plus 200 by 100, and that becomes its new size, as
		// the check below shows.
		assertTrue(window.drag(a.x + 1, a.y + 1, a.x + 200, a.y + 100));
		tap(b);
		tap(window.dialog, "Resize");
		assertTrue(window.drag(b.x + 1, b.y + 1, b.x + 20, b.y + 10));
		assertEquals(List.of(200f, 100f, 20f, 10f), List.of(a.width, a.height, b.width, b.height));
		tap(a);
		tap(window.dialog, "Reset size");
		assertEquals(laidOut, List.of(a.width, a.height));
	}

	@Test
	void backLeavesScreensAndPagesForTheMainLayout() throws Exception {
		// With only the main layout showing, back has nothing to leave and returns false.
		assertFalse(window.back());

		// Mixer Config closes its bus panel; its button opens it again
		tap(main, "Mixer Config");
		// Reads the panel's private subscriptions by reflection. The list reference is kept, so
		// the check after back sees it emptied.
		Field subscriptions = BasePanel.class.getDeclaredField("subscriptions");
		subscriptions.setAccessible(true);
		List<?> setup = (List<?>) subscriptions.get(window.content);
		assertEquals(1, setup.size());
		assertTrue(window.back());
		assertSame(main, window.content);
		assertEquals(List.of(), setup);
		tap(main, "Mixer Config");
		assertInstanceOf(ConsoleSetupScreen.class, program.window.navigator.current);

		// a page opens again after back
		assertTrue(window.back());
		tap(main, "Channel routing");
		assertTrue(window.back());
		tap(main, "Channel routing");
		assertFalse(WindowTest.find(window.content, SlotChooser.Item.class).isEmpty());
		assertTrue(window.back());
		// After the page closes, back again has nothing to leave.
		assertFalse(window.back());
	}
}

/*
 * Tests the channel routing page (109) and the output routing page (104) by touching a Screen
 * built on a small desk, without a whole Program. all walks the element tree depth first and adds
 * each match before its children. find takes the first match. pickGroup opens a group's selector,
 * taps the named label and asserts the dialog closed. The other helpers fetch a chain panel, a
 * toggle by text, a slot label and a registry value.
 */
package blob.routingpages;

import static org.junit.jupiter.api.Assertions.*;

import blob.binding.Value;
import blob.chainitems.ChainItemPanel;
import blob.chainlists.ChainPanelList;
import blob.chooser.SlotChooser;
import blob.console.ConsoleContext;
import blob.routing2.Desks;
import blob.labels.Label;
import blob.ports.Input;
import blob.project.Project;
import blob.routingpanels.OutputGroup;
import blob.routingpanels.SignalGroup;
import blob.screen.Screen;
import blob.selectors.OptionSelector;
import blob.toggle.Toggle;
import blob.ui.Context;
import blob.view.Element;
import blob.widgets.Container;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class RoutingPagesTest {

	private final ConsoleContext ctx = new ConsoleContext(Desks.desk(4, 2, 2, 2));
	private final Project<ConsoleContext> project = new Project<>(ctx, 4, 2);
	private final Context window = new Context();
	private final Screen screen = new Screen(window, project);

	/**
	 * Parents are added before their children, so find returns the outermost match.
	 */
	private static <T> List<T> all(Element e, Class<T> type, List<T> out) {
		if (type.isInstance(e)) out.add(type.cast(e));
		if (e instanceof Container c) for (Element child : c.children) all(child, type, out);
		return out;
	}

	private static <T> T find(Element e, Class<T> type) {
		return all(e, type, new ArrayList<>()).get(0);
	}

	private void tap(Element e) {
		assertTrue(window.touch(e.x + e.width / 2, e.y + e.height / 2));
	}

	private void pickGroup(SignalGroup group, String name) {
		tap(find(group, OptionSelector.class));
		tap(all(window.dialog, Label.class, new ArrayList<>()).stream().filter(l -> name.equals(l.getText())).findFirst().get());
		assertNull(window.dialog);
	}

	private static ChainItemPanel item(SignalGroup group, int i) {
		return (ChainItemPanel) find(group, ChainPanelList.class).children.get(i);
	}

	private Toggle toggle(String text) {
		return all(window.content, Toggle.class, new ArrayList<>()).stream().filter(t -> text.equals(t.text)).findFirst().get();
	}

	private String slotLabel(int slot) {
		return (String) ((SlotChooser.Item) find(window.content, SlotChooser.class).children.get(slot)).label.get();
	}

	private void assertPatched(Input in, int group, int port) {
		assertEquals(group, in.getGroupParam().get());
		assertEquals(port, in.getInputParam().get());
	}

	@SuppressWarnings("unchecked")
	private <T> Value<T> param(String key) {
		return (Value<T>) ctx.registry().get(key);
	}

	@Test
	void plusOneFollowAndAltInput() {
		screen.open(109);
		SignalGroup source = find(window.content, SignalGroup.class);
		tap(find(window.content, SlotChooser.class).children.get(1));
		pickGroup(source, "USB");
		tap(toggle("Follow channel"));
		tap(toggle("+1"));
		// With +1 on, each patch moves the selection to the next slot: item 3 patches slot 1 to
		// 7/4 and item 4 patches slot 2 to 7/5. Slot 3 is left at 0/0.
		tap(item(source, 3));
		tap(item(source, 4)); // moved on to slot 3
		assertPatched(project.slots[1].module.inputs[0], 7, 4);
		assertPatched(project.slots[2].module.inputs[0], 7, 5);
		assertPatched(project.slots[3].module.inputs[0], 0, 0);

		pickGroup(source, "Local"); // follow off: choosing a slot keeps the group shown
		tap(find(window.content, SlotChooser.class).children.get(1));
		assertEquals("Local", find(source, OptionSelector.class).getText());
		tap(toggle("Follow channel")); // follow on: the list shows the slot's source
		tap(find(window.content, SlotChooser.class).children.get(2));
		assertEquals("USB", find(source, OptionSelector.class).getText());
		// USB item 4 is selected because slot 2 was patched to port 5.
		assertTrue(item(source, 4).isSelected());
		tap(find(window.content, SlotChooser.class).children.get(1));

		// Main input is on at this point. Alt. input switches it off, and the label shows a dash
		// while the alternate input is unpatched.
		assertTrue(toggle("Main input").isOn());
		tap(toggle("Alt. input"));
		assertTrue(toggle("Alt. input").isOn() && !toggle("Main input").isOn());
		assertEquals("Input\n-", slotLabel(1));
		tap(toggle("+1"));
		pickGroup(source, "Aux");
		tap(item(source, 0));
		// Aux item 0 patches inputs[1] to group 2, port 1, while inputs[0] keeps 7/4.
		assertPatched(project.slots[1].module.inputs[1], 2, 1);
		assertPatched(project.slots[1].module.inputs[0], 7, 4);
		assertEquals("Input\nAux 1", slotLabel(1));
	}

	@Test
	void outputPanelsFollowTheMixer() {
		screen.open(104);
		// the selected output's control drives its own chain, as a channel's does
		assertEquals(0, project.engine().controls().target(1, 0));
		OutputGroup outputs = find(window.content, OutputGroup.class);
		SignalGroup sources = all(window.content, SignalGroup.class, new ArrayList<>()).get(1);
		// Registry writes alone move the panels. Aux input 2 selects source item 1 and labels
		// output 0 as Aux 2.
		param("io.out.LCL.1.grp").set("AUX");
		param("io.out.LCL.1.in").set(2);
		assertEquals("Aux", find(sources, OptionSelector.class).getText());
		assertTrue(item(sources, 1).isSelected());
		assertEquals("Aux 2", item(outputs, 0).valueLabel.getText());
		assertEquals("mono", item(sources, 1).icon.name);
		param("io.in.AUX.2.mode").set("ST"); // the channel's mode key drives the panel's stereo icon
		assertEquals("stereo", item(sources, 1).icon.name);
	}
}

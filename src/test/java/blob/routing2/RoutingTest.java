/*
 * Tests the Routing module on a desk of 4 inputs, 2 auxes, 2 buses and 26 user signals: the order
 * and ports of the root source list, how an OutputSelector's target follows its registry group and
 * input keys, the user signal source lists inside a running Program, and stereo display names. set
 * writes a registry value by key through an unchecked cast, so the caller must pass the stored
 * type.
 */
package blob.routing2;

import static blob.WindowTest.tap;
import static org.junit.jupiter.api.Assertions.*;

import blob.Program;
import blob.WindowTest;
import blob.binding.Value;
import blob.chainlists.ChainPanelList;
import blob.console.ConsoleContext;
import blob.dlive.DLiveMixer;
import blob.labels.Label;
import blob.net.Endpoint;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.routingpanels.SignalGroup;
import blob.selectors.OptionSelector;
import blob.ui.Context;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RoutingTest {

	private final ConsoleContext ctx = new ConsoleContext(Desks.desk(4, 2, 2, 26));
	private final Routing routing = new Routing(ctx);

	@SuppressWarnings("unchecked")
	private <T> void set(String key, T value) {
		((Value<T>)ctx.registry().get(key)).set(value);
	}

	private static List<String> names(RouteContext<Port> groups) {
		List<String> out = new ArrayList<>();
		for(Chain<Port> c : groups) out.add(c.name);
		return out;
	}

	@Test
	void rootListHasGroupsAndPortsInOrder() {
		// Seventeen groups in this exact order. The tests rely on Local at index 1 and Bus at
		// index 13.
		assertEquals(List.of("None", "Local", "Aux", "AES/EBU", "AES A", "AES B", "AES C", "Stage Con",
				"USB", "Card", "Module", "USB Player", "Oscillator", "Bus", "Main", "Matrix", "User Signal"),
				names(routing.rootList));
		Chain<Port> local = routing.rootList.groupAt(1);
		assertEquals(8, local.items.size());
		assertEquals("Loc 1", local.items.get(0).getDisplayName());
		// The eighth Local port is the same object as the CHANNEL port of localChannels[7].
		assertSame(routing.localChannels[7].get(ChannelSlot.CHANNEL), local.items.get(7));
		Chain<Port> bus = routing.rootList.groupAt(13);
		// Each bus appears as an L and R pair, so 2 buses give 4 ports.
		assertEquals(List.of("Grp 1 L", "Grp 1 R", "Grp 2 L", "Grp 2 R"),
				bus.items.stream().map(Port::getDisplayName).toList());
		for(Chain<Port> c : routing.rootList)
			for(Port p : c.items) assertTrue(p.routable, p.label);
	}

	@Test
	void outputFollowsItsGroupAndInput() {
		OutputRouting out = new OutputRouting(ctx, routing);
		OutputSelector sel = out.localOutputs[0];
		// With no group or input set, the selector has no target.
		assertNull(sel.targetParam.get());

		set("io.out.LCL.1.grp", "AUX");
		set("io.out.LCL.1.in", 2);
		// The input key is 1-based: input 2 selects index 1 of the group's channels. Changing only
		// the group keeps index 1.
		assertSame(routing.auxChannels[1], sel.targetParam.get());

		set("io.out.LCL.1.grp", "USB");
		assertSame(routing.usbChannels[1], sel.targetParam.get());

		// Group index 18 writes MON to the registry. That index lies past the 17 root groups, so
		// the target is looked up in buildRouting(true).
		sel.getGroupParam().set(18); // MON
		assertEquals("MON", ctx.registry().get("io.out.LCL.1.grp").get());
		assertSame(routing.buildRouting(true).groupAt(18).items.get(1), sel.targetParam.get());

		set("io.out.LCL.1.in", 0);
		// Input 0 and inputs past the group's end both clear the target.
		assertNull(sel.targetParam.get());
		set("io.out.LCL.1.in", 5); // past the group's end
		assertNull(sel.targetParam.get());
	}

	@Test
	void userSignalsOfTheProgramChooseFromMainOrExtendedSources(@TempDir Path licences) throws Exception {
		try (DLiveMixer mixer = new DLiveMixer(0)) {
			Program program = new Program(licences.toString(), new Endpoint("127.0.0.1", mixer.port()));
			Context window = program.window;
			Routing routing = (Routing) program.screen.project.modules.find("routing");
			// page 109 lists the user signals as a source group
			tap(window, WindowTest.button(window.content, "Channel routing"));
			SignalGroup source = WindowTest.find(window.content, SignalGroup.class).get(0);
			tap(window, WindowTest.find(source, OptionSelector.class).get(0));
			tap(window, WindowTest.find(window.dialog, Label.class).stream().filter(l -> "User Signal".equals(l.getText())).findFirst().get());
			// Choosing User Signal fills the chain list with 48 panels.
			assertEquals(48, WindowTest.find(source, ChainPanelList.class).get(0).children.size());

			UserChannelSettings main = routing.userChannels[0].userControl, ext = routing.userChannels[24].userControl;
			assertEquals(List.of("None", "Input", "Aux", "Bus", "Main", "Matrix"), names(main.userItems));
			// User channel 0 offers six groups. User channel 24 offers the first eleven root
			// groups, None through Module.
			assertEquals(names(routing.rootList).subList(0, 11), names(ext.userItems));
			((Value<String>) program.screen.project.context.registry().get("io.in.USR.1.user.grp")).set("BUS");
			((Value<String>) program.screen.project.context.registry().get("io.in.USR.25.user.grp")).set("SC");
			// Each group key resolves to a position in that channel's own list: BUS gives 3 for
			// the first, SC gives 6 for the twenty-fifth.
			assertEquals(List.of(3, 6), List.of(main.getGroupParam().get(), ext.getGroupParam().get()));
			// Transports are closed inside the try block, before the mixer closes.
			program.transports.forEach(t -> t.close());
		}
	}

	@Test
	void stereoPairsShowBothNames() {
		Channel a = routing.auxChannels[0], b = routing.auxChannels[1];
		assertEquals("Aux 1", a.getDisplayName());
		set("io.in.AUX.1.mode", "ST");
		set("io.in.AUX.2.mode", "M/S");
		// Once AUX.1 is ST and AUX.2 is M/S, both channels show the joined name.
		assertEquals("Aux 1/Aux 2", a.getDisplayName());
		assertEquals("Aux 1/Aux 2", b.getDisplayName());
		set("io.in.AUX.1.mode", "M");
		assertEquals("Aux 1", a.getDisplayName());
	}
}

package blob.routing2;

import static org.junit.jupiter.api.Assertions.*;

import blob.binding.Value;
import blob.console.ConsoleContext;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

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
		assertEquals(List.of("None", "Local", "Aux", "AES/EBU", "AES A", "AES B", "AES C", "Stage Con",
				"USB", "Card", "Module", "USB Player", "Oscillator", "Bus", "Main", "Matrix", "User Signal"),
				names(routing.rootList));
		Chain<Port> local = routing.rootList.groupAt(1);
		assertEquals(8, local.items.size());
		assertEquals("Loc 1", local.items.get(0).getDisplayName());
		assertSame(routing.localChannels[7].get(ChannelSlot.CHANNEL), local.items.get(7));
		Chain<Port> bus = routing.rootList.groupAt(13);
		assertEquals(List.of("Grp 1 L", "Grp 1 R", "Grp 2 L", "Grp 2 R"),
				bus.items.stream().map(Port::getDisplayName).toList());
		for(Chain<Port> c : routing.rootList)
			for(Port p : c.items) assertTrue(p.routable, p.label);
	}

	@Test
	void outputFollowsItsGroupAndInput() {
		OutputRouting out = new OutputRouting(ctx, routing);
		OutputSelector sel = out.localOutputs[0];
		assertNull(sel.targetParam.get());

		set("io.out.LCL.1.grp", "AUX");
		set("io.out.LCL.1.in", 2);
		assertSame(routing.auxChannels[1], sel.targetParam.get());

		set("io.out.LCL.1.grp", "USB");
		assertSame(routing.usbChannels[1], sel.targetParam.get());

		sel.getGroupParam().set(18); // MON
		assertEquals("MON", ctx.registry().get("io.out.LCL.1.grp").get());
		assertSame(routing.buildRouting(true).groupAt(18).items.get(1), sel.targetParam.get());

		set("io.out.LCL.1.in", 0);
		assertNull(sel.targetParam.get());
		set("io.out.LCL.1.in", 5); // past the group's end
		assertNull(sel.targetParam.get());
	}

	@Test
	void userSignalsChooseFromMainOrExtendedSources() {
		UserChannelSettings main = ((Channel)routing.userChannels[0]).userControl;
		assertEquals(List.of("None", "Input", "Aux", "Bus", "Main", "Matrix"), names(main.userItems));
		assertEquals("Ip 4", main.userItems.groupAt(1).items.get(3).getDisplayName());
		set("io.in.USR.1.user.grp", "BUS");
		assertEquals(3, main.getGroupParam().get());

		UserChannelSettings ext = routing.userChannels[24].userControl;
		assertEquals(names(routing.rootList).subList(0, 11), names(ext.userItems));
		set("io.in.USR.25.user.grp", "SC");
		assertEquals(6, ext.getGroupParam().get());
	}

	@Test
	void stereoPairsShowBothNames() {
		Channel a = routing.auxChannels[0], b = routing.auxChannels[1];
		assertEquals("Aux 1", a.getDisplayName());
		set("io.in.AUX.1.mode", "ST");
		set("io.in.AUX.2.mode", "M/S");
		assertEquals("Aux 1/Aux 2", a.getDisplayName());
		assertEquals("Aux 1/Aux 2", b.getDisplayName());
		set("io.in.AUX.1.mode", "M");
		assertEquals("Aux 1", a.getDisplayName());
	}
}

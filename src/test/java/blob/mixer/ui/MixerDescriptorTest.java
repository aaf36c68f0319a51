/*
 * Checks how MixerDescriptor turns compressor and gate options into view factories for a given
 * slot, how PanelLauncher maps view modes to view indexes, and which setup menu items appear with
 * and without a USB drive. One UiContext serves both the descriptor's Navigator and every
 * factory's create call. The last test changes its usbDrives field, which stays local to that test
 * because JUnit builds a new test instance for each method.
 */
package blob.mixer.ui;

import blob.context.UiContext;
import blob.custom.*;
import blob.dynamics.DynamicsView;
import blob.dynamics.GateView;
import blob.fx.FxViewFactory;
import blob.fx16.Fx16tView;
import blob.fx16.Fx16vuView;
import blob.fxcomp.BusCompView;
import blob.fxcomp.OptotronikView;
import blob.menu.MenuBuilder;
import blob.navigation.Navigator;
import blob.options.Option;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class MixerDescriptorTest {
	final UiContext ui = new UiContext();
	final MixerDescriptor descriptor = new MixerDescriptor(new Navigator(ui, null));

	@Test
	void fxViewForEachCompressorTypeAndGate() {
		// Maps each option value to its expected view class. Types 7 and 1 both map to
		// DynamicsView and differ only in the factory names checked below. Map.of rejects
		// duplicate keys, so each type can appear only once.
		Map<Integer, Class<?>> views = Map.of(4, Fx16tView.class, 5, Fx16vuView.class, 6, OptoView.class,
				7, DynamicsView.class, 8, LimiterView.class, 9, MightyView.class, 10, OptotronikView.class,
				11, BusCompView.class, 21, CompStortionView.class, 1, DynamicsView.class);
		// Every factory here is for slot 0. The failure message carries the option value, so a
		// mismatch names the type that failed.
		views.forEach((type, view) -> assertInstanceOf(view,
				descriptor.createCompressorFactory(Option.of("c", type), 0).create(ui), "type " + type));
		assertEquals("ducker", descriptor.createCompressorFactory(Option.of("c", 7), 0).name);
		assertEquals("comp", descriptor.createCompressorFactory(Option.of("c", 1), 0).name);
		// other slots: the named FX types keep their view, the channel's own dynamics have none
		assertInstanceOf(LimiterView.class, descriptor.createCompressorFactory(Option.of("c", 8), 1).create(ui));
		assertNull(descriptor.createCompressorFactory(Option.of("c", 7), 1));
		assertNull(descriptor.createCompressorFactory(Option.of("c", 1), 1));

		Option<String> gate = Option.of("g", 0);
		FxViewFactory<?> gates = descriptor.createGateFactory(gate, 0);
		// The identity check requires the gate view to hold the very Option passed in, not an
		// equal one.
		assertSame(gate, ((GateView) gates.create(ui)).options);
		assertNull(descriptor.createGateFactory(gate, 1));
	}

	@Test
	void panelLauncherViewIndexForEachViewMode() {
		PanelLauncher launcher = new PanelLauncher();
		// Each pair is {view mode, expected index}: 9, 10 and 11 map to 3, 4 and 5, 40 maps to 6,
		// and both 0 and 13 fall back to 1.
		int[][] cases = { { 9, 3 }, { 10, 4 }, { 11, 5 }, { 40, 6 }, { 0, 1 }, { 13, 1 } };
		for (int[] c : cases)
			assertEquals(c[1], launcher.toViewIndex(c[0]), "mode " + c[0]);
	}

	@Test
	void setupMenuOffersPlayRecOnlyWithAUsbDrive() {
		MenuBuilder menu = new MenuBuilder();
		descriptor.createSetupMenu(ui).buildMenu(menu);
		// With no USB drive listed, Mixer Setup (id 35) is the only item.
		assertEquals(1, menu.items.size());
		assertEquals(new MenuBuilder.Item(35, "Mixer Setup", "wing_ch_0005", 2), menu.items.get(0));

		// Once one drive path is present, item 28 comes first and Mixer Setup moves to second
		// place.
		ui.usbDrives = new String[] { "/media/usb0" };
		menu = new MenuBuilder();
		descriptor.createSetupMenu(ui).buildMenu(menu);
		assertEquals(28, menu.items.get(0).id());
		assertEquals(35, menu.items.get(1).id());
	}
}

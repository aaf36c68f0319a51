/*
 * Tests ConsoleSetupScreen in two settings: a hand-built 12-channel MixerState opened through
 * MixerDescriptor's Mixer Config menu entry, and a full Program connected over the loopback
 * address to a local DLiveMixer. find walks the view tree to collect views of one type. The checks
 * cover the linked bus count dropdowns, which strips are shown, and how Stereo buttons map to
 * input and bus link bits. Those bits reach BusConfig only when the matching Apply is pressed.
 */
package blob.mixer.bus;

import blob.Program;
import blob.WindowTest;
import blob.actions.MenuAction;
import blob.busconfig.BusConfig;
import blob.channels.Channel;
import blob.context.UiContext;
import blob.controls.Button;
import blob.dlive.DLiveMixer;
import blob.mixer.ui.MixerDescriptor;
import blob.navigation.Navigator;
import blob.net.Endpoint;
import blob.pickers.Dropdown;
import blob.routing.ChannelRange;
import blob.state.MixerState;
import blob.view.View;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static blob.WindowTest.tap;
import static org.junit.jupiter.api.Assertions.*;

class ConsoleSetupScreenTest {

	/**
	 * Walks the tree depth first and adds each parent before its children, so out follows layout
	 * order.
	 */
	static <V> List<V> find(View root, Class<V> type, List<V> out) {
		if (type.isInstance(root))
			out.add(type.cast(root));
		for (View child : root.children)
			find(child, type, out);
		return out;
	}

	@Test
	void mixerConfigShowsCountsAndStripsAndAppliesLinkBits() {
		// The 12 channels are split into 4 inputs, 3 mixes, 1 matrix and 4 mains; channel 5, the
		// second mix, is disabled.
		Channel[] channels = new Channel[12];
		for (int i = 0; i < channels.length; i++)
			channels[i] = new Channel("ch" + i);
		channels[5].enabled = false;
		MixerState<?> state = new MixerState<>(channels);
		state.routing.inputs = new ChannelRange("Inputs", 0, 4);
		state.routing.mixes = new ChannelRange("Mixes", 4, 3);
		state.routing.matrices = new ChannelRange("Matrices", 7, 1);
		state.routing.mains = new ChannelRange("Mains", 8, 4);
		BusConfig config = new BusConfig();
		// The starting config has a bus count of 4 and bus link bit 0 set, so the first mix starts
		// out linked.
		config.busCounts.set(4);
		config.busLinks.set(1L);
		state.properties.put("bc", config);
		UiContext ui = new UiContext();
		Navigator navigator = new Navigator(ui, state);

		MixerDescriptor descriptor = new MixerDescriptor(navigator);
		MenuAction entry = Arrays.stream(descriptor.menuEntries()).filter(a -> a.title.equals("Mixer Config")).findFirst().get();
		navigator.open(descriptor.screens.create(entry.stage));
		assertEquals("Mixer Config", ui.subtitle);
		// The content gets a real size so the layout runs; the strip width check below depends on
		// it.
		ui.content.setBounds(0, 0, 1024, 768);

		List<Dropdown> counts = find((View) ui.content, Dropdown.class, new ArrayList<>());
		assertEquals("4 Groups", counts.get(0).selected.value);
		assertEquals("8 Mixes", counts.get(1).selected.value);
		// Choosing index 11 in the mixes dropdown also changes the groups dropdown to 1 Group, so
		// the two counts are tied.
		counts.get(1).select(11);
		assertEquals("1 Group", counts.get(0).selected.value);

		// 2 input pairs, the 2 enabled mixes, 1 matrix, 3 mains
		List<ConsoleSetupScreen.ChannelStrip> strips = find((View) ui.content, ConsoleSetupScreen.ChannelStrip.class, new ArrayList<>());
		assertEquals(8, strips.size());
		assertEquals(2, strips.stream().filter(s -> s instanceof ConsoleSetupScreen.StereoChannelStrip).count());
		// Index 3 is the strip after the two input pairs and mix channel 4. Channel 5 is skipped
		// as disabled, so the strip holds channel 6.
		assertSame(channels[6], strips.get(3).gain.channel);
		// The last strip has a width and is laid out below the first.
		assertTrue(strips.get(7).width > 0 && strips.get(7).y > strips.get(0).y);

		List<Button> buttons = find((View) ui.content, Button.class, new ArrayList<>());
		List<Button> links = buttons.stream().filter(b -> b.text.equals("Stereo")).toList();
		links.get(1).click(); // second input pair: input bit 1
		links.get(2).click(); // first mix, linked before: bus bit 0 off
		links.get(4).click(); // the matrix: bus bit 3 (after the 3 mixes)
		// Clicking only changes the screen's pending state, so the config keeps its old values
		// until Apply.
		assertEquals(0L, config.inputLinks.get());
		assertEquals(1L, config.busLinks.get());

		// The stereo Apply writes input bit 1, giving 2, and bus bit 3 with bit 0 cleared, giving
		// 8. The bus count stays 4 until the bus config's own Apply sets it to 1.
		buttons.get(0).click(); // the stereo config's Apply
		assertEquals(2L, config.inputLinks.get());
		assertEquals(8L, config.busLinks.get());
		assertEquals(4, config.busCounts.get());
		buttons.get(buttons.size() - 1).click(); // the bus config's Apply
		assertEquals(1, config.busCounts.get());
	}

	@Test
	void linksPastThirtyTwoBusesKeepTheirOwnBits(@TempDir Path licences) throws Exception {
		try (DLiveMixer mixer = new DLiveMixer(0)) {
			// Licences go to the temp folder, and the program connects to the simulated mixer's
			// port on the loopback address.
			Program program = new Program(licences.toString(), new Endpoint("127.0.0.1", mixer.port()));
			UiContext window = program.window;
			MixerState<?> state = program.engines.get(0).state;
			tap(window, WindowTest.button(window.content, "Mixer Config"));
			List<ConsoleSetupScreen.ChannelStrip> strips = WindowTest.find(window.content, ConsoleSetupScreen.ChannelStrip.class);
			// Tapping a strip's label toggles its link; the strips are found by the channel their
			// gain control holds.
			for (Channel linked : List.of(state.channels[state.routing.mixes.start + 5], state.channels[state.routing.matrices.start + 1]))
				tap(window, strips.stream().filter(s -> s.gain.channel == linked).findFirst().get().label);
			// The transports are closed inside the try, so the simulated mixer is closed after
			// them when the block exits.
			tap(window, WindowTest.button(window.content, "Apply"));
			// Mix 6 is bit 5; Matrix 2 comes after the 32 mixes, at bit 33, not on Mix 2's bit 1
			assertEquals(1L << 5 | 1L << 33, ((BusConfig) state.properties.get("bc")).busLinks.get());
			program.transports.forEach(t -> t.close());
		}
	}
}

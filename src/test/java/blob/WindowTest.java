package blob;

import static org.junit.jupiter.api.Assertions.*;

import blob.busconfig.BusConfig;
import blob.channel.ChannelDialog;
import blob.consoleui.ConsoleMainLayout;
import blob.context.UiContext;
import blob.controls.Button;
import blob.custom.OptoView;
import blob.dlive.DLiveMixer;
import blob.dynamics.GateView;
import blob.headers.HeaderLabel;
import blob.message.Message;
import blob.mixer.bus.ConsoleSetupScreen;
import blob.net.Endpoint;
import blob.pickers.Dropdown;
import blob.presetdialog.PresetDialog;
import blob.presets.ChannelPresetStore;
import blob.presets.SceneStore;
import blob.state.MixerState;
import blob.strippanels.MeterChannel;
import blob.transport.SocketTransport;
import blob.view.Element;
import blob.view.View;
import blob.widgets.Container;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class WindowTest {
	@TempDir
	Path licences;

	/** The elements of a type under a view or widget, itself included. */
	public static <V> List<V> find(Element root, Class<V> type) {
		List<V> out = new ArrayList<>();
		if (type.isInstance(root))
			out.add(type.cast(root));
		for (Element child : root instanceof View v ? v.children : root instanceof Container c ? c.children : List.<Element>of())
			out.addAll(find(child, type));
		return out;
	}

	public static View button(Element root, String text) {
		return find(root, Button.class).stream().filter(b -> text.equals(b.text)).findFirst().get();
	}

	public static void tap(blob.ui.Context window, Element e) {
		assertTrue(window.touch(e.x + e.width / 2, e.y + e.height / 2));
	}

	@Test
	void tapsReachTheDescriptorsScreensPanelsAndPresets() throws Exception {
		try (DLiveMixer mixer = new DLiveMixer(0)) {
			// the names of inputs 1 to 3 the mixer holds (at index + 4102)
			mixer.values.put("Name Lookup 1:4102", "Kick".getBytes(StandardCharsets.UTF_8));
			mixer.values.put("Name Lookup 1:4103", "Snare".getBytes(StandardCharsets.UTF_8));
			mixer.values.put("Name Lookup 1:4104", "Bass".getBytes(StandardCharsets.UTF_8));
			Program program = new Program(licences.toString(), new Endpoint("127.0.0.1", mixer.port()));
			UiContext window = program.window;
			MixerState<?> state = program.engines.get(0).state;
			ConsoleMainLayout main = (ConsoleMainLayout) window.content;
			ProgramTest.waitFor(() -> "Bass".equals(state.channels[2].name));
			// input 1's name, sent by another client after the start, shows on its button and meter
			SocketTransport other = new SocketTransport(new Endpoint("127.0.0.1", mixer.port()));
			Message name = new Message();
			name.owner = "Name Lookup 1";
			name.type = 4102;
			name.payload = "Vox".getBytes(StandardCharsets.UTF_8);
			other.send(name);
			ProgramTest.waitFor(() -> "Vox".equals(main.channel.text));
			assertEquals("Vox", find(find(main.outputStrip.strip, MeterChannel.class).get(0), HeaderLabel.class).get(0).getText());

			// General has no screen here, and an empty spot takes no tap
			tap(window, button(main, "General"));
			assertSame(main, window.content);
			assertNull(window.dialog);
			assertFalse(window.touch(window.width - 1, 1));

			// the header's selector picks a channel; a tap on it opens its panel, with its compressor's view
			state.channels[3].compressorType.set(6);
			tap(window, find(main.header, Dropdown.class).get(0));
			assertEquals(List.of("Vox", "Snare", "Bass"), find(window.dialog, Button.class).subList(0, 3).stream().map(b -> b.text).toList());
			tap(window, find(window.dialog, Button.class).get(3));
			tap(window, main.channel);
			ChannelDialog panel = (ChannelDialog) window.dialog;
			assertSame(state.channels[3], panel.channel);
			assertEquals(1, find(panel, GateView.class).size());
			assertEquals(1, find(panel, OptoView.class).size());
			assertTrue(window.back());

			tap(window, button(main, "Presets"));
			PresetDialog presets = (PresetDialog) window.dialog;
			assertSame(state.services.get(SceneStore.class), presets.scenes);
			assertSame(state.services.get(ChannelPresetStore.class), presets.presets);
			// it lists the show's scenes; a tap on the fourth recalls it on the mixer and closes the dialog
			assertEquals(500, find(presets, Button.class).size());
			tap(window, find(presets, Button.class).get(3));
			assertNull(window.dialog);
			ProgramTest.waitFor(() -> Arrays.equals(new byte[] {0, 3}, mixer.values.get("Scene Manager:4096")));

			// Mixer Config: a group count picked and applied reaches the state's bus config
			tap(window, button(main, "Mixer Config"));
			assertInstanceOf(ConsoleSetupScreen.class, program.window.navigator.current);
			tap(window, find(window.content, Dropdown.class).get(0));
			tap(window, button(window.dialog, "2 Groups"));
			List<Button> buttons = find(window.content, Button.class);
			tap(window, buttons.get(buttons.size() - 1));
			assertEquals(2, ((BusConfig) state.properties.get("bc")).busCounts.get());
			other.close();
			program.transports.forEach(t -> t.close());
		}
	}
}

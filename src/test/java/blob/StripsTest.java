package blob;

import static org.junit.jupiter.api.Assertions.*;

import blob.buttons.ToggleButton;
import blob.consoleui.ConsoleMainLayout;
import blob.context.UiContext;
import blob.dlive.DLiveMixer;
import blob.keys.BusKeys;
import blob.net.Endpoint;
import blob.processing.ChannelProcessor;
import blob.sections.Section;
import blob.state.MixerState;
import blob.strippanels.ChannelStrip;
import blob.strippanels.DuoToggleGroup;
import blob.strippanels.FilterGroup;
import blob.strippanels.MeterChannel;
import blob.view.Element;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StripsTest {
	@TempDir
	Path licences;

	// the strip panel's elements of a type (a strip's tree is of widget containers)
	static String shown(ChannelStrip strip) {
		StringBuilder s = new StringBuilder();
		for (Section e : strip.getSections())
			s.append(e.isVisible() ? 'x' : '-');
		return s.toString();
	}

	static void tap(UiContext window, ChannelStrip strip, String text) {
		Element e = WindowTest.find(strip, ToggleButton.class).stream().filter(b -> text.equals(b.text)).findFirst().get();
		assertTrue(window.touch(e.x + e.width / 2, e.y + e.height / 2));
	}

	// the header's channel selector, then the slot's choice
	static void select(UiContext window, ConsoleMainLayout main, int slot) {
		Element e = main.header.children.get(0);
		assertTrue(window.touch(e.x + 1, e.y + 1));
		e = ((blob.view.View) window.dialog).children.get(slot);
		assertTrue(window.touch(e.x + 1, e.y + 1));
	}

	@Test
	void stripsShowTheSelectedChannelsSectionsAndTapsReachItsValues() throws Exception {
		try (DLiveMixer mixer = new DLiveMixer(0)) {
			Program program = new Program(licences.toString(), new Endpoint("127.0.0.1", mixer.port()));
			UiContext window = program.window;
			MixerState<?> state = program.engines.get(0).state;
			ConsoleMainLayout main = (ConsoleMainLayout) window.content;
			ChannelStrip input = main.inputStrip.strip;

			// input 1 (a channel processor): every section, its filters and its meter
			assertEquals("xxxxxx", shown(input));
			assertEquals(2, WindowTest.find(input, FilterGroup.class).size());
			assertEquals(1, WindowTest.find(input, MeterChannel.class).size());
			tap(window, input, "Ø");
			tap(window, input, "Mono");
			assertTrue(state.channels[0].options.preamp.polarity.get());
			assertTrue(state.channels[0].options.registry.getProcessor("busCfg").get(BusKeys.MONO));
			String polarity = ((ChannelProcessor) program.engines.get(0).channels[0].processor).blocks[2].address;
			ProgramTest.waitFor(() -> mixer.values.containsKey(polarity));

			// a mix: mono, its meter and the processing order
			select(window, main, state.routing.mixes.start);
			assertEquals("---xxx", shown(main.outputStrip.strip));
			assertEquals(1, WindowTest.find(main.outputStrip.strip, MeterChannel.class).size());

			// input 21 (a dynamic FX device): its processor has no state, its duo group hides
			select(window, main, 20);
			List<DuoToggleGroup> groups = WindowTest.find(input, DuoToggleGroup.class);
			assertFalse(groups.isEmpty());
			assertTrue(groups.stream().noneMatch(Element::isVisible));
			program.transports.forEach(t -> t.close());
		}
	}
}

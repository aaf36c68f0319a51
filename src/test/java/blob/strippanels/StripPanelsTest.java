/*
 * Binds strip panels to hand-built Options and checks which sections and child views show. It also
 * checks that taps on a laid-out strip reach the bound Values. The meter, filter and duo-toggle
 * groups must hide parts as their state changes. The test and the widgets share the same Value
 * objects, so a value set in the test is seen by a panel, and a panel's tap is read back by the
 * test.
 */
package blob.strippanels;

import blob.binding.Value;
import blob.config.Options;
import blob.context.UiContext;
import blob.dialogs.OrderDialog;
import blob.filters.FilterInfo;
import blob.filters.FixedFilterMode;
import blob.gates.GateView;
import blob.inputstrip.InputStripView;
import blob.keys.BusKeys;
import blob.keys.StripKeys;
import blob.metering.Meter;
import blob.model.ItemContext;
import blob.options.Option;
import blob.params.ParamKeys;
import blob.params.PreampSettings;
import blob.processorpanels.MeterPanels;
import blob.processorpanels.ProcessorGroup;
import blob.processors.Processor;
import blob.processorviews.CompactProcessorView;
import blob.processorviews.FullProcessorView;
import blob.sections.Section;
import blob.state.FilterMode;
import blob.state.ProcessorState;
import blob.values.ValueDisplay;
import blob.view.Element;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class StripPanelsTest {
	final UiContext window = new UiContext();
	final ItemContext<?> items = new ItemContext<>();

	/**
	 * Output is -3 and input is -10, which the duo test reads back as "-3.0 -10.0". gate is an
	 * optional nested state.
	 */
	static ProcessorState state(String name, ProcessorState gate) {
		return new ProcessorState(name, Value.of(-3f), Value.of(-10f), gate);
	}

	/**
	 * One character per section, 'x' for visible and '-' for hidden, so a strip's whole visibility
	 * compares as one string.
	 */
	static String shown(Section[] sections) {
		StringBuilder s = new StringBuilder();
		for (Section e : sections)
			s.append(e.isVisible() ? 'x' : '-');
		return s.toString();
	}

	@Test
	void descriptorStripShowsTheSectionsTheChannelHas() {
		ChannelStrip strip = new InputStripView(window, true).strip;
		// Empty Options hide all six sections.
		strip.bind(new Options(), items);
		assertEquals("------", shown(strip.getSections()));

		Options channel = new Options();
		Value<Boolean> auto = Value.of(false);
		channel.inputs.bind(StripKeys.AUTO_SOURCE, auto);
		channel.preamp = new PreampSettings();
		channel.preamp.bind(ParamKeys.PreampKeys.TRIM, Value.of(2f));
		Processor bus = new Processor(), proc = new Processor();
		Value<Boolean> mono = Value.of(false);
		Value<Integer> order = Value.of(0);
		bus.bind(BusKeys.MONO, mono);
		proc.bind(StripKeys.ORDER, order);
		channel.registry.parts.put("busCfg", bus);
		channel.registry.parts.put("proc", proc);
		for (int i = 0; i < 9; i++)
			channel.inputProcessors.add(state("P" + i, i == 8 ? state("Gate", null) : null));
		strip.bind(channel, items);
		Section[] s = strip.getSections();
		// With these Options, all sections show except the fifth.
		assertEquals("xxxx-x", shown(s));

		// compact views for the first 8 processors, full ones (with the gate) after
		List<Element> list = strip.inputSection.children;
		assertEquals(9, list.size());
		assertEquals(CompactProcessorView.class, list.get(7).getClass());
		assertInstanceOf(FullProcessorView.class, list.get(8));
		ProcessorPanel<?> panel = (ProcessorPanel<?>) ((FullProcessorView) list.get(8)).children.get(0);
		assertTrue(panel.gate.isVisible());

		// taps on the laid out strip reach the bound values
		window.setContent(strip);
		// Taps go to the top-left of sections 0 and 3 and the bottom-left of section 1. Afterwards
		// the auto source, preamp polarity and bus mono values all read true.
		window.touch(s[0].x + 1, s[0].y + 1);
		window.touch(s[1].x + 1, s[1].y + s[1].height - 1);
		window.touch(s[3].x + 1, s[3].y + 1);
		assertEquals(List.of(true, true, true), List.of(auto.get(), channel.preamp.polarity.get(), mono.get()));
		// A tap near the bottom of the sixth section opens an OrderDialog. The tap at the window's
		// bottom-left then sets order from 0 to 1.
		window.touch(s[5].x + 1, s[5].y + s[5].height - 1);
		assertInstanceOf(OrderDialog.class, ((blob.ui.Context) window).dialog);
		window.touch(1, window.height - 1);
		assertEquals(1, order.get());
	}

	@Test
	void meterHidesItsScaleChoiceInRealMode() {
		Meter meter = new Meter("In 1", Value.of(.5f), Value.of(.2f), null);
		Value<Boolean> real = Value.of(false);
		meter.bind(ParamKeys.MeterKeys.REAL, real);
		MeterChannel channel = new MeterChannel(window, Option.of("In 1"));
		channel.bind(meter, new Options(), items);
		Element[] parts = channel.getElements();
		MeterChannel.MeterLabels labels = (MeterChannel.MeterLabels) parts[4];
		// Linear scale is on at first, and setting the meter's SCALE binding to 1 switches it to
		// log.
		assertTrue(labels.lin.isVisible() && labels.lin.isOn() && !labels.log.isOn());
		meter.getBinding(Meter.SCALE).set(1, null);
		assertTrue(labels.log.isOn());

		// real was bound before the channel, so setting it afterwards must reach the labels, the
		// meter view and the gate view through the binding.
		real.set(true);
		assertFalse(labels.lin.isVisible() || labels.log.isVisible());
		assertTrue(((MeterPanels.MeterView) parts[0]).real);
		assertFalse(((GateView) parts[3]).isVisible());
	}

	@Test
	void filterGraphOnlyForAFilterThatIsNotFixed() {
		FilterGroup filter = new FilterGroup(window);
		Options options = new Options();
		options.processorState = state("HPF", null);
		filter.bind("HPF", new FilterInfo(Value.of(false)), options, items);
		// Bounds are set first so that the graph's width can be checked once it shows.
		filter.setBounds(0, 0, 400, 300);
		Element graph = filter.children.stream().filter(e -> e instanceof FilterGroup.FilterSubPanel).findFirst().get();

		// Going fixed, then variable, then fixed shows the graph is hidden again after being
		// shown, not only at the start.
		filter.setState(new FixedFilterMode("12 dB"));
		assertFalse(graph.isVisible());
		filter.setState(new FilterMode("Shelf"));
		assertTrue(graph.isVisible());
		assertTrue(graph.width > 0);
		filter.setState(new FixedFilterMode("12 dB"));
		assertFalse(graph.isVisible());
	}

	@Test
	void duoGroupsShowOutputAndInputOnlyWithAProcessorState() {
		// Both duo group kinds must behave alike, so each one runs through the same steps.
		for (ProcessorGroup group : Arrays.asList(new DuoToggleGroup(window), new SecondaryDuoToggleGroup(window))) {
			group.bind(new Options(), items);
			assertFalse(group.isVisible());

			Options options = new Options();
			options.processorState = state("Comp", null);
			group.bind(options, items);
			// Children 1 and 2 are the output and input displays, filled from state()'s -3 and
			// -10.
			ValueDisplay out = (ValueDisplay) group.children.get(1), in = (ValueDisplay) group.children.get(2);
			assertTrue(group.isVisible());
			assertEquals("-3.0 -10.0", out.getText() + " " + in.getText());
			// setInactive(true) hides both value displays.
			group.setInactive(true);
			assertFalse(out.isVisible() || in.isVisible());
		}
	}
}

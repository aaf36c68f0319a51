/*
 * Tests SurfaceMapping against an in-memory MidiSurface that records every sent byte array in
 * received and every created control in controls. sendInit is checked for its delay, its two SysEx
 * messages and its promise. createControls is checked for the count, order, ids and MIDI numbers
 * of the controls. bind runs after createControls and is checked for the actions each control
 * receives, which targets renders as text.
 */
package blob.mapping;

import blob.action.Action;
import blob.async.Promise;
import blob.binding.BindingContext;
import blob.control.Control;
import blob.device.MidiSurface;
import blob.input.NoteControl;
import blob.layout.ControlFactory;
import blob.util.Hex;
import blob.widget.Button;
import blob.widget.Fader;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class SurfaceMappingTest {

	final MidiSurface surface = new MidiSurface();
	final SurfaceMapping mapping = new SurfaceMapping(surface);

	@Test
	void sendInitSendsBothSysExAfterTheDelayThenResolves() throws Exception {
		long start = System.nanoTime();
		// The promise resolves to null only after both messages have gone out, at least 50 ms
		// after the call.
		Promise<Void> promise = mapping.sendInit(surface.connect(true));
		assertNull(promise.get(2, TimeUnit.SECONDS));
		assertTrue(System.nanoTime() - start >= 50_000_000L);
		assertEquals(2, surface.received.size());
		byte[] setup = surface.received.get(0);
		// The setup message is 202 bytes long, with the 12-byte header shown and F7 at index 201.
		assertEquals(202, setup.length);
		assertArrayEquals(Hex.decode("f0 00 00 74 3c 1a 03 01 40 00 00 66"), java.util.Arrays.copyOf(setup, 12));
		assertEquals((byte) 0xf7, setup[201]);
		assertArrayEquals(new byte[] {(byte) 0xf0, 0, 0, 0x74, 0x3c, 0x1a, 0x02, 0, 2, 3, 0x74, (byte) 0xf7}, surface.received.get(1));

		// a connection that is not ready waits the long delay
		MidiSurface slow = new MidiSurface();
		Promise<Void> later = new SurfaceMapping(slow).sendInit(slow.connect(false));
		// After 300 ms nothing has been sent and the promise is still pending, so the not-ready
		// delay is longer than 300 ms.
		Thread.sleep(300);
		assertTrue(slow.received.isEmpty());
		assertFalse(later.isDone());

		// the program's mapping list holds it, but it is not enabled for its model
		assertEquals(7, mapping.getModelId());
		assertTrue(MappingList.all(surface).get(0) instanceof SurfaceMapping);
		assertNull(MappingList.forModel(surface, 7));
	}

	@Test
	void createControlsMakesStripsMainTempoLayersAndTransport() {
		List<Control> controls = mapping.createControls(new ControlFactory());
		// 16 strips of 8 controls, then 8, 1, 8 and 8 more controls: 153 in all.
		assertEquals(16 * 8 + 8 + 1 + 8 + 8, controls.size());
		// The surface's map is compared with the returned list, so it must keep insertion order.
		assertEquals(controls, List.copyOf(surface.controls.values()));
		// Each strip's eight controls come in this order, with the zero-based strip index as
		// suffix.
		assertEquals(List.of("fdr-ch0", "ch-sel-0", "lcd-ch-0", "knb-ch-0", "knb-ch-btn-0", "ch-solo-0", "ch-mute-0", "fdr-ch-touch-0"),
				controls.subList(0, 8).stream().map(c -> c.id).collect(Collectors.toList()));

		NoteControl solo = (NoteControl) surface.controls.get("ch-solo-3");
		// Strip 3's solo has channel 4, note 35 and label Solo-4. Strip 15's touch control is note
		// 111.
		assertEquals(4, solo.channel);
		assertEquals(35, solo.note);
		assertEquals("Solo-4", solo.label);
		assertEquals(111, ((NoteControl) surface.controls.get("fdr-ch-touch-15")).note);
		// Solo feedback is 127, while touch and knob-press controls use -1.
		assertEquals(127, solo.feedbackValue);
		assertEquals(-1, surface.controls.get("fdr-ch-touch-2").feedbackValue);
		assertEquals(-1, surface.controls.get("knb-ch-btn-2").feedbackValue);
		assertEquals(-1, surface.controls.get("knb-main-btn").feedbackValue);

		Fader main = (Fader) surface.controls.get("fdr-main");
		assertEquals("Fader-Main", main.label);
		assertEquals(15, main.number);
		assertEquals(6, main.channel);
		// Labels are one-based, so fdr-ch2 is Fader-3.
		assertEquals("Fader-3", surface.controls.get("fdr-ch2").label);

		Button tap = (Button) surface.controls.get("tap");
		assertEquals(88, tap.note);
		assertEquals(6, tap.mode);
		assertEquals(0, tap.feedbackValue);
		assertEquals(71, ((Button) surface.controls.get("btn-layer-7")).note);
		assertTrue(surface.controls.get("ch-sel-5").selectable);
		assertTrue(surface.controls.get("util-knob").selectable);
		assertFalse(surface.controls.get("btn-play").selectable);
		assertEquals("btn-spill", controls.get(controls.size() - 1).id);
	}

	static String targets(List<Action> actions) {
		return actions.stream().map(a -> a.target + (a.secondary ? "'" : "") + (a.slot < 0 ? "" : "@" + a.slot))
				.collect(Collectors.joining(", "));
	}

	String targets(String id) {
		return targets(surface.controls.get(id).targets);
	}

	@Test
	void bindGivesEachControlTheTargetsItsAssignerNames() {
		mapping.createControls(new ControlFactory());
		// bind reads the controls that createControls registered on the surface, so it must run
		// second.
		mapping.bind(new BindingContext());

		assertEquals("fader 2", targets("fdr-ch2"));
		assertEquals("select 1, focus 1'", targets("ch-sel-1"));
		assertEquals("mute 4", targets("ch-mute-4"));
		assertEquals("solo 4", targets("ch-solo-4"));
		assertEquals("layer 5", targets("btn-layer-5"));
		assertEquals("state ch-sel-3 1, mute 3, state knb-ch-btn-3 3, state knb-ch-3 1, state knb-ch-3 2", targets("lcd-ch-3"));
		// A strip knob holds one action per slot. Pan sits at slot 2 and gain at slot 0, while
		// slots 1 and 4 hold parameters that vary with the strip; strip 0 has none at slot 4,
		// shown as null.
		assertEquals("ch 0 pan.position@2, param gate.threshold'@1, ch 0 input.gain'@0, param null'@4", targets("knb-ch-0"));
		assertEquals("ch 1 pan.position@2, param gate.range'@1, ch 1 input.gain'@0, param peq.bands.0.frequency'@4", targets("knb-ch-1"));
		assertEquals("param dyn.gain'@1", targets(surface.controls.get("knb-ch-11").targets.subList(1, 2)));

		Control press = surface.controls.get("knb-ch-btn-0");
		// Empty actions fill positions where the press does nothing. eventTargets keeps a separate
		// list for each event, here longClick, in which polarity is third.
		assertEquals("empty, param gate.enabled', empty, param peq.enabled'", targets(press.targets));
		assertEquals("empty, empty, ch 0 input.polarity'", targets(press.eventTargets.get("longClick")));
		assertEquals("empty, empty', empty, param peq.bands.0.enabled'", targets("knb-ch-btn-1"));
		assertEquals("param dyn.enabled'", targets(surface.controls.get("knb-ch-btn-9").targets.subList(1, 2)));

		assertEquals("groupState Select- 1, flip", targets("btn-flip"));
		assertEquals("group Ch knob-, group Knob Press-", targets("util-knob"));
		assertEquals("state btn-user 1, mainMute, empty, state knb-main 1, state knb-main 2", targets("lcd-main"));
		assertEquals("mainFader", targets("fdr-main"));
		assertEquals("mainSolo", targets("main-solo"));
		assertEquals("mainMute", targets("main-mute"));
		assertEquals("mainKnob", targets("knb-main"));
		assertEquals("tapTempo", targets("tap"));
		assertEquals("spill", targets("btn-spill"));
		// The touch control and the play button receive no actions.
		assertEquals("", targets("fdr-ch-touch-0"));
		assertEquals("", targets("btn-play"));
	}
}

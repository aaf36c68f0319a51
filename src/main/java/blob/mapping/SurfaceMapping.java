/*
 * Describes a hardware control surface with sixteen channel strips, a main strip, eight layer
 * buttons, a tempo button and a row of transport and utility buttons. createControls builds the
 * controls under string ids. bind creates a Bindings object, which looks those ids up in its
 * constructor and then, in registerControls, maps each id to an assigner that attaches targets to
 * the control. Channel index i (0 to 15) and main index 16 key the shared arrays and lists that
 * the assigners read. sendInit sends two SysEx messages after a delay.
 */
package blob.mapping;

import blob.action.Action;
import blob.async.Promise;
import blob.binding.BindingContext;
import blob.control.Control;
import blob.device.Connection;
import blob.device.Device;
import blob.input.NoteControl;
import blob.layout.ControlFactory;
import blob.params.ParamTree;
import blob.path.PathUtil;
import blob.task.Task;
import blob.timer.DelayedTask;
import blob.util.Hex;
import blob.util.Provider;
import blob.widget.Button;
import blob.widget.Display;
import blob.widget.Fader;
import blob.widget.Knob;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceMapping extends BaseMapping {

	public SurfaceMapping(Device device) {
		super(device);
	}

	@Override
	public final Promise<Void> sendInit(Connection<?> connection) {

		Promise<Void> promise = new Promise<>();
		// The SysEx setup messages are sent after a short or long delay, depending on the connection
		Task timerTask = new DelayedTask(connection.isReady() ? 50 : 5000, (byte)0);
		timerTask.action = () -> {
			connection.send(Hex.decode("f0000074 3c1a03 0140 00006600250002000e001600200000010400000040000400160050002c0004000a000a003800380000003000040002000000160048000b00480048002e007f01200108002400240038006c007a0000000001460012002200060039002e0120002600080050001600060002002101420100005a000000000076003e0170002c00020006006b007f01000009000e00090010013a0000001901000019012c001a002c007c001a0020001b001b000400100007000a002200060018000d0008006c00 f7"));
			connection.send(Hex.decode("f0000074 3c1a02 00020374 f7"));
			promise.resolve(null);
		};
		// The action is set before start, so the task has its body when it fires.
		timerTask.start();
		return promise;
	}


	@Override
	public final boolean isEnabled() {
		// Returns false whatever the device or connection.
		return false;
	}

	@Override
	public final int getModelId() {
		return 7;
	}

	@Override
	public final List<Control> createControls(ControlFactory controlFactory) {

		// The loop adds 8 controls per channel, 128 in all. The main strip adds 8 more, tempo 1,
		// layers 8 and the utility and transport row 8, for 153 controls.
		List<Control> controls = new ArrayList<>();

		// Note numbers per channel i are 16+i for knob press, 32+i for solo, 48+i for mute and
		// 96+i for fader touch. For i = 15 that gives 31, 47, 63 and 111, so the channel ranges
		// stay apart from the main strip's 113, 114, 115 and 127.
		for (int i=0; i<16; i++) {
			controls.add(new Fader(controlFactory, device, i, "fdr-ch"+i, 3));
			// Labels are 1-based while ids are 0-based. The "Select-", "Ch knob-" and "Knob
			// Press-" prefixes are the same strings that btn-flip and util-knob pass to groupState
			// and group in Bindings, so keep them in step.
			Button chSel = new Button(controlFactory, device, "ch-sel-"+i, "Select-"+(i+1), i);
			chSel.selectable = true;
			controls.add(chSel);
			controls.add(new Display(controlFactory, device, i, "lcd-ch-"+i));

			controls.add(new Knob(controlFactory, device, i, "knb-ch-"+i, "Ch knob-"+(i+1)));
			NoteControl knbRotarySelect = new NoteControl(controlFactory, device, "knb-ch-btn-"+i, "Knob Press-"+(i+1), 4, 16+i);
			knbRotarySelect.feedbackValue = -1;

			controls.add(knbRotarySelect);
			controls.add(new NoteControl(controlFactory, device, "ch-solo-"+i, "Solo-"+(i+1), 4, 32+i));
			controls.add(new NoteControl(controlFactory, device, "ch-mute-"+i, "Mute-"+(i+1), 4, 48+i));

			NoteControl fdrTouch = new NoteControl(controlFactory, device, "fdr-ch-touch-"+i, "Fader Touch-"+(i+1), 4, 96+i);
			fdrTouch.feedbackValue = -1;
			controls.add(fdrTouch);
		}

		// Uses index 15, the same as the last channel fader. The two differ only in the last
		// constructor argument and the id.
		Fader mainFdr = new Fader(controlFactory, device, 15, "fdr-main", 6);
		mainFdr.label = "Fader-Main";
		controls.add(mainFdr);
		// Bindings resolves this id into selectIds[16], so User plays the select role for the main
		// strip.
		controls.add(new Button(controlFactory, device, "btn-user", "User", 112));
		controls.add(new Display(controlFactory, device, 126, "lcd-main"));
		controls.add(new Knob(controlFactory, device, 97, "knb-main", "Main Knob"));

		NoteControl knbRotarySelect = new NoteControl(controlFactory, device, "knb-main-btn", "Main Knob Press", 4, 113);
		knbRotarySelect.feedbackValue = -1;

		controls.add(knbRotarySelect);
		controls.add(new NoteControl(controlFactory, device, "main-solo", "Main Solo", 4, 114));
		controls.add(new NoteControl(controlFactory, device, "main-mute", "Main Mute", 4, 115));
		NoteControl fdrTouch = new NoteControl(controlFactory, device, "fdr-main-touch", "Main Fader Touch", 4, 127);
		fdrTouch.feedbackValue = -1;
		controls.add(fdrTouch);

		Button tap = new Button(controlFactory, device, "tap", "Tempo", 88);
		tap.mode = 6;
		tap.feedbackValue = 0;
		controls.add(tap);

		for (int i=0; i<8; i++) {
			controls.add(new Button(controlFactory, device, "btn-layer-"+i, "Layer "+(i+1), 64+i));
		}

		Button qLink = new Button(controlFactory, device, "util-knob", "Utility Button", 80);
		qLink.selectable = true;
		controls.add(qLink);
		controls.add(new Button(controlFactory, device, "btn-play", "Play", 81));
		controls.add(new Button(controlFactory, device, "btn-stop", "Stop", 82));
		controls.add(new Button(controlFactory, device, "btn-rec", "Rec", 83));
		controls.add(new Button(controlFactory, device, "btn-new", "New", 84));
		controls.add(new Button(controlFactory, device, "btn-cstm", "CSTM", 85));
		controls.add(new Button(controlFactory, device, "btn-flip", "Flip", 86));
		controls.add(new Button(controlFactory, device, "btn-spill", "Spil", 87));
		return controls;
	}

	static final class Bindings extends MappingBinder {

		/**
		 * Each array has 17 slots: channels 0 to 15, then the main strip at 16.
		 */
		final String[] knobIds = new String[17];
		final String[] buttonIds = new String[17];
		final String[] selectIds = new String[17];
		/**
		 * There are 16 entries, indexed by channel knob. Knobs 0 to 5 are the gate and knobs 9 to
		 * 15 are dyn. Entries 2, 6, 7, 8 and 12 are null. Knob 3, for example, gets the gate
		 * attack as its slot-1 secondary target.
		 */
		final String[] paramKeys = new String[] {

				PathUtil.join("gate", ParamTree.DynamicsParams.threshold),
				PathUtil.join("gate", ParamTree.DynamicsParams.range),
				null,
				PathUtil.join("gate", ParamTree.DynamicsParams.attack),
				PathUtil.join("gate", ParamTree.DynamicsParams.hold),
				PathUtil.join("gate", ParamTree.DynamicsParams.release),

				null,
				null,
				null,

				PathUtil.join("dyn", ParamTree.DynamicsParams.threshold),
				PathUtil.join("dyn", ParamTree.DynamicsParams.ratio),
				PathUtil.join("dyn", ParamTree.gain),
				null,
				PathUtil.join("dyn", ParamTree.DynamicsParams.attack),
				PathUtil.join("dyn", ParamTree.DynamicsParams.hold),
				PathUtil.join("dyn", ParamTree.DynamicsParams.release)
		};

		/**
		 * There are 16 providers, one per knob press. Index 0 gives the gate enable and index 9
		 * the dyn enable, lining up with the starts of the gate and dyn groups in paramKeys. Each
		 * provider runs only when an assigner calls get.
		 */
		final Provider<Action>[] valueSuppliers = new Provider[] {

				() -> controls.parameter(PathUtil.join("gate", ParamTree.enabled)),
				controls::empty, controls::empty, controls::empty,
				controls::empty, controls::empty,
				controls::empty, controls::empty,
				controls::empty,

				() -> controls.parameter(PathUtil.join("dyn", ParamTree.enabled)),
				controls::empty, controls::empty, controls::empty,
				controls::empty, controls::empty, controls::empty
		};

		/**
		 * The constructor fills each list to exactly 16 entries so that index i matches channel i.
		 */
		final List<String> valueNames = new ArrayList<>(16);
		final List<String> labelNames = new ArrayList<>(16);

		public Bindings(Device device, BindingContext context) {
			super(device, context);

			// knobIds.length is 17, so this loop also fills index 16 from channel-style ids. The
			// lines below then overwrite that slot with the main-strip ids.
			for (int i=0; i<knobIds.length; i++) {

				knobIds[i] = registry.resolve("knb-ch-"+i);
				buttonIds[i] = registry.resolve("knb-ch-btn-"+i);
				selectIds[i] = registry.resolve("ch-sel-"+i);
			}

			knobIds[16] = registry.resolve("knb-main");
			buttonIds[16] = registry.resolve("knb-main-btn");
			selectIds[16] = registry.resolve("btn-user");

			// Index 0 gets a value of null and a label of the PEQ enable. This shifts the band
			// entries to start at index 1.
			valueNames.add(null);
			labelNames.add(PathUtil.join("peq", ParamTree.enabled));

			// Slots 0 to 3 are the numbered bands and slot 4 is the selected band.
			String[] peqBands = new String[5];
			for (int i=0; i<4; i++) {
				peqBands[i] = PathUtil.join("peq", "bands", i);
			}
			peqBands[4] = PathUtil.join("peq", "selBand");

			// Each band adds three entries to both lists, giving 1 + 5 × 3 = 16. For example,
			// valueNames[5] is the quality of band 1, and labelNames[5] is the filter type of band
			// 1.
			for (String bandNode : peqBands) {
				valueNames.add(PathUtil.join(bandNode, ParamTree.frequency.name));
				valueNames.add(PathUtil.join(bandNode, ParamTree.quality.name));
				valueNames.add(PathUtil.join(bandNode, ParamTree.gain.name));

				labelNames.add(PathUtil.join(bandNode, ParamTree.enabled.name));
				labelNames.add(PathUtil.join(bandNode, ParamTree.filterType.name));
				labelNames.add(null);
			}
		}

		@Override
		protected final void registerControls() {

			// The loop variable is not effectively final, so each anonymous assigner gets its
			// index through IndexedAssigner and reads index, not i.
			for (int i=0; i<8; i++) {
				assigners.put("btn-layer-"+i, new IndexedAssigner(i) {

					@Override
					public final void assign(Control binder) {
						binder.addTarget(controls.layer(index));
					}
				});
			}

			for (int i=0; i<16; i++) {
				assigners.put("fdr-ch"+i, new IndexedAssigner(i) {

					@Override
					public final void assign(Control binder) {
						binder.addTarget(controls.channelFader(index));
					}
				});
				assigners.put("ch-sel-"+i, new IndexedAssigner(i) {

					@Override
					public final void assign(Control binder) {
						binder.addTarget(controls.channelSelect(index));
						// Select drives channel selection as its primary target and the channel's
						// focus as a secondary target.
						binder.addTarget(controls.channelFocus(index).secondary());
					}
				});
				assigners.put("ch-mute-"+i, new IndexedAssigner(i) {

					@Override
					public final void assign(Control binder) {
						binder.addTarget(controls.channelMute(index));
					}
				});
				assigners.put("ch-solo-"+i, new IndexedAssigner(i) {

					@Override
					public final void assign(Control binder) {
						binder.addTarget(controls.channelSolo(index));
					}
				});
				assigners.put("lcd-ch-"+i, new IndexedAssigner(i) {

					@Override
					public final void assign(Control binder) {
						// Shows five values in order: select state, mute, knob-press state, and
						// two knob states. lcd-main keeps the same layout but puts an empty target
						// in the third position.
						binder.addTarget(controls.controlState(device, selectIds[index], 1));
						binder.addTarget(controls.channelMute(index));
						binder.addTarget(controls.controlState(device, buttonIds[index], 3));
						binder.addTarget(controls.controlState(device, knobIds[index], 1));
						binder.addTarget(controls.controlState(device, knobIds[index], 2));
					}
				});
				assigners.put("knb-ch-"+i, new IndexedAssigner(i) {

					@Override
					public final void assign(Control binder) {
						// Slots are added out of number order: 2 is pan, 1 is the paramKeys entry,
						// 0 is input gain and 4 is the valueNames entry. Slot 3 is not set. Knob
						// 3, for example, maps slot 1 to the gate attack and slot 4 to the gain of
						// band 0.
						binder.addTarget(controls.channelParameter(index, PathUtil.join(ParamTree.pan, ParamTree.PanParams.position)).slot(2));
						binder.addTarget(controls.parameter(paramKeys[index]).secondary().slot(1));
						binder.addTarget(controls.channelParameter(index, ParamTree.InputParams.input.name+"."+ParamTree.gain.name).secondary().slot(0));
						binder.addTarget(controls.parameter(valueNames.get(index)).secondary().slot(4));
					}
				});
				assigners.put("knb-ch-btn-"+i, new IndexedAssigner(i) {

					@Override
					public final void assign(Control binder) {
						// The empty targets pad the positions so that the secondary valueSuppliers
						// and labelNames entries land in the second and fourth places.
						binder.addTarget(controls.empty());
						binder.addTarget(valueSuppliers[index].get().secondary());
						binder.addTarget(controls.empty());
						binder.addTarget(controls.parameter(labelNames.get(index)).secondary());
						// Of the three longClick targets, only the third does anything other than
						// empty: it is the channel's input polarity.
						binder.addEventTarget(controls.empty(), "longClick");
						binder.addEventTarget(controls.empty(), "longClick");
						binder.addEventTarget(controls.channelParameter(index, PathUtil.join(ParamTree.InputParams.input, ParamTree.polarity)).secondary(), "longClick");
					}
				});
			}

			assigners.put("btn-flip", (binder) -> {
				// Pairs the group state of every Select- button with the flip action.
				binder.addTarget(controls.groupState("Select-", 1));
				binder.addTarget(controls.flip());
			});

			assigners.put("util-knob", (binder) -> {
				// Targets the channel knobs and knob presses as groups, found by their label
				// prefixes.
				binder.addTarget(controls.group("Ch knob-"));
				binder.addTarget(controls.group("Knob Press-"));
			});

			assigners.put("fdr-main", (binder) -> {
				binder.addTarget(controls.mainFader());
			});
			assigners.put("main-solo", (binder) -> {
				binder.addTarget(controls.mainSolo());
			});
			assigners.put("main-mute", (binder) -> {
				binder.addTarget(controls.mainMute());
			});
			assigners.put("tap", (binder) -> {
				binder.addTarget(controls.tapTempo());
			});

			assigners.put("btn-spill", (binder) -> {
				binder.addTarget(controls.spill());
			});

			assigners.put("lcd-main", (binder) -> {
				// Uses the main-strip slots of selectIds and knobIds, filled at index 16 in the
				// constructor.
				binder.addTarget(controls.controlState(device, selectIds[16], 1));
				binder.addTarget(controls.mainMute());
				binder.addTarget(controls.empty());
				binder.addTarget(controls.controlState(device, knobIds[16], 1));
				binder.addTarget(controls.controlState(device, knobIds[16], 2));
			});
			assigners.put("knb-main", (binder) -> {
				// Unlike the channel knobs, the main knob has a single target and no slots.
				binder.addTarget(controls.mainKnob());
			});
		}
	}

	@Override
	public final void bind(BindingContext context) {

		new Bindings(device, context).bind();
	}

}

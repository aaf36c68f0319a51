/*
 * Builds the console's output patch: one OutputSelector per output, grouped into sections by
 * interface, all choosing their source from the route tree that Routing.buildRouting(true)
 * returns. After the selectors exist, buildOutputTree collects them into a RouteContext of
 * numbered chains exposed as outputs. Group numbers are fixed IDs and do not follow insertion
 * order.
 */
package blob.routing2;

import blob.console.ConsoleContext;
import blob.node.Element;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;

import java.util.Arrays;

public final class OutputRouting extends Element {

	public final RouteContext<Port> outputs;

	/**
	 * Array sizes fix how many selectors each interface gets. Each selector's 1-based number and
	 * parameter keys come from its index, so resizing an array adds or drops stored keys such as
	 * "io.out.LCL.9.in".
	 */
	public final OutputSelector localOutputs[] = new OutputSelector[8];
	public final OutputSelector auxOutputs[] = new OutputSelector[8];
	public final OutputSelector aesOutputs[] = new OutputSelector[2];
	public final OutputSelector aesAOutputs[] = new OutputSelector[48];
	public final OutputSelector aesBOutputs[] = new OutputSelector[48];
	public final OutputSelector aesCOutputs[] = new OutputSelector[48];
	public final OutputSelector stageConnectOutputs[] = new OutputSelector[32];
	public final OutputSelector usbOutputs[] = new OutputSelector[48];
	public final OutputSelector cardOutputs[] = new OutputSelector[64];
	public final OutputSelector moduleOutputs[] = new OutputSelector[64];
	public final OutputSelector unusedOutputs[] = new OutputSelector[24];
	public final OutputSelector oscOutputs[] = new OutputSelector[2];
	public final OutputSelector recOutputs[] = new OutputSelector[4];

	public OutputRouting(ConsoleContext ctx, Routing routing) {
		// Built once and shared by every selector, so all outputs resolve against the same group
		// and port objects; passing true keeps the leading None group.
		RouteContext inputs = routing.buildRouting(true);

		for (int i = 0; i < localOutputs.length; i++) {
			localOutputs[i] = new OutputSelector(ctx, inputs, "LCL", "Local", i);
		}
		addChild(section(Arrays.asList(localOutputs), "local"), false);

		for (int i = 0; i < auxOutputs.length; i++) {
			auxOutputs[i] = new OutputSelector(ctx, inputs, "AUX", "Aux", i);
		}
		addChild(section(Arrays.asList(auxOutputs), "aux"), false);

		for (int i = 0; i < aesOutputs.length; i++) {
			// The empty display name makes these selectors show as just a space and their number,
			// while their keys still use the "AES" group.
			aesOutputs[i] = new OutputSelector(ctx, inputs, "AES", "", i);
		}
		addChild(section(Arrays.asList(aesOutputs), "aes"), false);

		for (int i = 0; i < aesAOutputs.length; i++) {
			aesAOutputs[i] = new OutputSelector(ctx, inputs, "A", "A", i);
		}
		addChild(section(Arrays.asList(aesAOutputs), "aesA"), false);

		for (int i = 0; i < aesBOutputs.length; i++) {
			aesBOutputs[i] = new OutputSelector(ctx, inputs, "B", "B", i);
		}
		addChild(section(Arrays.asList(aesBOutputs), "aesB"), false);

		for (int i = 0; i < aesCOutputs.length; i++) {
			aesCOutputs[i] = new OutputSelector(ctx, inputs, "C", "C", i);
		}
		addChild(section(Arrays.asList(aesCOutputs), "aesC"), false);

		for (int i = 0; i < stageConnectOutputs.length; i++) {
			stageConnectOutputs[i] = new OutputSelector(ctx, inputs, "SC", "SC", i);
		}
		addChild(section(Arrays.asList(stageConnectOutputs), "stageConnect"), false);

		for (int i = 0; i < usbOutputs.length; i++) {
			usbOutputs[i] = new OutputSelector(ctx, inputs, "USB", "USB", i);
		}
		addChild(section(Arrays.asList(usbOutputs), "usb"), false);

		for (int i = 0; i < cardOutputs.length; i++) {
			cardOutputs[i] = new OutputSelector(ctx, inputs, "CRD", "Card", i);
		}
		addChild(section(Arrays.asList(cardOutputs), "card"), false);

		for (int i = 0; i < moduleOutputs.length; i++) {
			moduleOutputs[i] = new OutputSelector(ctx, inputs, "MOD", "Mod", i);
		}
		addChild(section(Arrays.asList(moduleOutputs), "module"), false);

		for (int i = 0; i < oscOutputs.length; i++) {
			oscOutputs[i] = new OutputSelector(ctx, inputs, "OSC", "Osc", i);
		}
		addChild(section(Arrays.asList(oscOutputs), "osc"), false);

		for (int i = 0; i < recOutputs.length; i++) {
			recOutputs[i] = new OutputSelector(ctx, inputs, "REC", "USB Rec", i);
		}
		addChild(section(Arrays.asList(recOutputs), "rec"), false);

		// Must run last: buildOutputTree reads the arrays filled above, and a still-null slot
		// would end up as a null item in its chain.
		outputs = buildOutputTree();
	}

	private RouteContext<Port> buildOutputTree() {
		RouteContext<Port> outputs = new RouteContext<>();

		outputs.add(createOutputGroup("Local", 0, localOutputs));

		outputs.add(createOutputGroup("Aux", 1, auxOutputs));

		// Numbers are IDs, not positions: AES/EBU is added third but numbered 10, and Stage Con
		// comes after Module but is numbered 5.
		outputs.add(createOutputGroup("AES/EBU", 10, aesOutputs));
		outputs.add(createOutputGroup("AES A", 2, aesAOutputs));
		outputs.add(createOutputGroup("AES B", 3, aesBOutputs));
		outputs.add(createOutputGroup("AES C", 4, aesCOutputs));

		outputs.add(createOutputGroup("USB", 6, usbOutputs));
		outputs.add(createOutputGroup("Card", 7, cardOutputs));
		outputs.add(createOutputGroup("Module", 8, moduleOutputs));

		outputs.add(createOutputGroup("Stage Con", 5, stageConnectOutputs));

		outputs.add(createOutputGroup("USB Recorder", 9, recOutputs));

		return outputs;
	}

	/**
	 * Wraps one selector array in a chain with an empty third constructor argument; the chain's
	 * items list holds the same selector objects, not new ones.
	 */
	private static Chain<Port> createOutputGroup(String name, int num, OutputSelector selectors[]) {
		Chain<Port> result = new Chain<Port>(name, num, "");
		result.items.addAll(Arrays.asList(selectors));
		return result;
	}
}

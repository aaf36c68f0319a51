/*
 * Builds every input source of the console and the route trees that pick from them. The
 * constructor creates the channel arrays and files each under a section. It then builds rootList
 * from those arrays and the FX and monitor send groups, and finally fills the two source lists
 * that user signals choose from. rootList is the tree Routing reports for inputs; buildRouting
 * copies it, optionally without its None group, and appends the send groups for output routing.
 * Channels in a group hold that group's items list so paired display names can find their partner.
 */
package blob.routing2;

import blob.channel.Options;
import blob.console.ConsoleContext;
import blob.desk.DeskModel;
import blob.lookup.Lookup;
import blob.meta.Expose;
import blob.meter.Meter;
import blob.patchbay.Chain;
import blob.patchbay.Change;
import blob.patchbay.Inputs;
import blob.patchbay.Network;
import blob.patchbay.Port;
import blob.patchbay.Route;
import blob.patchbay.RouteContext;
import blob.patchbay.Sink;
import blob.patchbay.Snapshot;
import blob.patchbay.View;
import blob.strip.StripConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Routing extends Inputs.Provider<blob.app.Context<?>> {

	/**
	 * Sized from the "localIo" hardware setting, default 8, unlike the fixed-size arrays below.
	 * Slot-based arrays hold ChannelSlot wrappers whose Channel is pulled out when the root list
	 * is built.
	 */
	@Expose(level=2) public final ChannelSlot localChannels[];

	@Expose(level=2) public final Channel auxChannels[] = new Channel[8];
	@Expose(level=2) public final Channel aesChannels[] = new Channel[2];
	@Expose(level=2) public final ChannelSlot aesAChannels[] = new ChannelSlot[48];
	@Expose(level=2) public final ChannelSlot aesBChannels[] = new ChannelSlot[48];
	@Expose(level=2) public final ChannelSlot aesCChannels[] = new ChannelSlot[48];
	@Expose(level=2) public final ChannelSlot stageConnectChannels[] = new ChannelSlot[32];
	@Expose(level=2) public final Channel usbChannels[] = new Channel[48];
	@Expose(level=2) public final Channel cardChannels[] = new Channel[64];
	@Expose(level=2) public final Channel moduleChannels[] = new Channel[64];
	/**
	 * Sized from the desk model's user signal count at the start of the constructor.
	 */
	@Expose(level=2) public final Channel userChannels[];

	@Expose(level=2) public final Channel oscChannels[] = new Channel[2];
	@Expose(level=2) public final Channel usbPlayerChannels[] = new Channel[4];

	/**
	 * Choice param over a fixed source label list, with descriptors supplied through the given
	 * lookup provider.
	 */
	public static final class SourceOptions extends blob.param.ChoiceParam {

		private static final String LABELS[] = {
			"OFF", "LCL", "AUX", "A", "B", "C", "SC", "USB", "CRD", "MOD", "PLAY", "AES",
			"USR", "OSC", "BUS", "MAIN", "MTX"
		};

		public SourceOptions(blob.binding.Value source, Lookup.Provider provider) {
			super(source, LABELS, provider);
		}
	}

	public final RouteContext<Port> rootList;
	private final RouteContext<Port> fxSends;

	public Routing(ConsoleContext ctx) {
		super(ctx);

		// Must be set before the user channel loop and buildRootList, which both read this array.
		userChannels = new Channel[((DeskModel)ctx.desk).userSignals];

		this.localChannels = new ChannelSlot[ctx.settings().hardware().getInt("localIo", 8)];
		for(int i = 0; i < localChannels.length; i++) {
			localChannels[i] = new ChannelSlot(ctx, "LCL", "Loc", i);
		}
		addChild(section(Arrays.asList(localChannels), "local"), false);

		for(int i = 0; i < auxChannels.length; i++) {
			auxChannels[i] = new Channel(ctx, "AUX", "Aux", i, null, true, true);
		}
		addChild(section(Arrays.asList(auxChannels), "aux"), false);

		for(int i = 0; i < aesChannels.length; i++) {
			aesChannels[i] = new Channel(ctx, "AES", "", i, null, true, true);
		}
		addChild(section(Arrays.asList(aesChannels), "aes"), false);

		for(int i = 0; i < aesAChannels.length; i++) {
			aesAChannels[i] = new ChannelSlot(ctx, "A", "A", i);
		}
		addChild(section(Arrays.asList(aesAChannels), "aesA"), false);

		for(int i = 0; i < aesBChannels.length; i++) {
			aesBChannels[i] = new ChannelSlot(ctx, "B", "B", i);
		}
		addChild(section(Arrays.asList(aesBChannels), "aesB"), false);

		for(int i = 0; i < aesCChannels.length; i++) {
			aesCChannels[i] = new ChannelSlot(ctx, "C", "C", i);
		}
		addChild(section(Arrays.asList(aesCChannels), "aesC"), false);

		for(int i = 0; i < stageConnectChannels.length; i++) {
			stageConnectChannels[i] = new ChannelSlot(ctx, "SC", "SC", i);
		}
		addChild(section(Arrays.asList(stageConnectChannels), "stageConnect"), false);

		for(int i = 0; i < usbChannels.length; i++) {
			usbChannels[i] = new Channel(ctx, "USB", "USB", i, null, true, true);
		}
		addChild(section(Arrays.asList(usbChannels), "usb"), false);

		for(int i = 0; i < cardChannels.length; i++) {
			cardChannels[i] = new Channel(ctx, "CRD", "Card", i, null, true, true);
		}
		addChild(section(Arrays.asList(cardChannels), "card"), false);

		for(int i = 0; i < moduleChannels.length; i++) {
			moduleChannels[i] = new Channel(ctx, "MOD", "Mod", i, null, true, true);
		}
		addChild(section(Arrays.asList(moduleChannels), "module"), false);

		// Handed empty to the user channels and filled only at the end of the constructor, because
		// their groups come from rootList, which needs every channel to exist first.
		RouteContext<Port> mainGroups = new RouteContext<Port>();
		RouteContext<Port> strips = new RouteContext<Port>();

		// Labels for user signals' group choice. The six entries line up with the six groups
		// addSourceGroups adds, and both label sets start with "OFF", the group param's default.
		String mainSources[] = {
			"OFF", "CH", "AUX", "BUS", "MAIN", "MTX"
		};
		String extendedSources[] = {
			"OFF", "LCL", "AUX", "A", "B", "C", "SC", "USB", "CRD",
			"MOD", "PLAY", "AES"
		};

		// user signals from 24 on select from the extended source list
		for(int i = 0; i < userChannels.length; i++) {
			// With, say, 32 user signals, indices 0 to 23 route from the desk's input, aux, bus,
			// main and matrix groups, and 24 to 31 from groups taken from rootList.
			if(i >= 24) {
				userChannels[i] = new Channel(ctx, "USR", "User", i, null, true, true,
						strips, extendedSources);
			} else {
				userChannels[i] = new Channel(ctx, "USR", "User", i, null, true, true,
						mainGroups, mainSources);
			}
		}
		addChild(section(Arrays.asList(userChannels), "user"), false);

		for(int i = 0; i < oscChannels.length; i++) {
			oscChannels[i] = new Channel(ctx, "OSC", "Osc", i, null, false, true);
		}
		addChild(section(Arrays.asList(oscChannels), "osc"), false);

		for(int i = 0; i < usbPlayerChannels.length; i++) {
			usbPlayerChannels[i] = new Channel(ctx, "PLAY", "USB Ply", i, null, true, true);
		}
		addChild(section(Arrays.asList(usbPlayerChannels), "usbPlayer"), false);

		// Order matters: buildRootList reads the channel arrays, and both source lists below read
		// rootList.
		rootList = buildRootList(ctx);
		fxSends = buildFxSends(ctx);

		addSourceGroups(mainGroups, ctx);
		addCommonItems(strips);
	}

	// Adds the first eleven groups of the root list.
	private void addCommonItems(RouteContext<Port> items) {
		items.add(rootList.groupAt(0));
		items.add(rootList.groupAt(1));
		items.add(rootList.groupAt(2));
		items.add(rootList.groupAt(3));
		items.add(rootList.groupAt(4));
		items.add(rootList.groupAt(5));
		items.add(rootList.groupAt(6));
		items.add(rootList.groupAt(7));
		items.add(rootList.groupAt(8));
		items.add(rootList.groupAt(9));
		items.add(rootList.groupAt(10));
	}
	private void addSourceGroups(RouteContext<Port> items, ConsoleContext ctx) {
		items.add(rootList.groupAt(0)); // "None"

		// Input, aux, bus, main and matrix groups get fresh mono ports numbered 1 to n per group,
		// separate from the stereo ports in rootList.
		Chain<Port> inputsGroup = new Chain<>("Input", 1);
		inputsGroup.items.addAll(buildMonoChannels(ctx, ctx.desk.inputs));
		items.add(inputsGroup);

		Chain<Port> auxGroup = new Chain<>("Aux", 2);
		auxGroup.items.addAll(buildMonoChannels(ctx, ctx.desk.auxes));
		items.add(auxGroup);

		Chain<Port> busGroup = new Chain<>("Bus", 3);
		busGroup.items.addAll(buildMonoChannels(ctx, ctx.desk.buses));
		items.add(busGroup);

		Chain<Port> mainGroup = new Chain<>("Main", 4);
		mainGroup.items.addAll(buildMonoChannels(ctx, ctx.desk.mains));
		items.add(mainGroup);

		Chain<Port> matrixGroup = new Chain<>("Matrix", 5);
		matrixGroup.items.addAll(buildMonoChannels(ctx, ctx.desk.matrices));
		items.add(matrixGroup);
	}
	private static List<Port> buildStereoChannels(ConsoleContext ctx, StripConfig config) {
		// Two ports per desk channel, so capacity is count doubled. The k-th option yields ports
		// 2k-1 ending " L" and 2k ending " R", e.g. 16 buses give 32 ports.
		List<Port> result = new ArrayList<Port>(config.count << 1);
		int num = 1;
		for(Options opt : ctx.channels(config)) {
			Port channel;
			channel = Port.of(num++, opt);
			channel.setName(channel.getDisplayName() + " L");
			channel.meter = new Meter();
			result.add(channel);
			channel = Port.of(num++, opt);
			channel.setName(channel.getDisplayName() + " R");
			channel.meter = new Meter();
			result.add(channel);
		}
		return result;
	}
	private static List<Port> buildMonoChannels(ConsoleContext ctx, StripConfig config) {
		List<Port> result = new ArrayList<Port>(config.count);
		int num = 1;
		for(Options opt : ctx.channels(config)) {
			result.add(Port.of(num++, opt));
		}
		return result;
	}
	/**
	 * Builds send groups kept outside rootList, numbered 17 and 18, so only buildRouting includes
	 * them.
	 */
	private static RouteContext<Port> buildFxSends(ConsoleContext ctx) {
		RouteContext<Port> fxSends = new RouteContext<Port>();
		{
			Chain<Port> sendsGroup = new Chain<Port>("FX Snd", 17);
			// Sixteen stereo sends become channel indices 0 to 31. FX 3 L, for instance, is index
			// 4, number 5, key prefix "io.in.$SEND.5".
			for(int i = 0; i < 16; i++) {
				Port l = new Channel(ctx, "$SEND", "", i << 1, null, false, false);
				Port r = new Channel(ctx, "$SEND", "", (i << 1) + 1, null, false, false);
				// Overwrites the name the constructor built from the empty title.
				l.setName("FX " + (i+1) + " L");
				r.setName("FX " + (i+1) + " R");
				sendsGroup.items.add(l);
				sendsGroup.items.add(r);
			}
			fxSends.add(sendsGroup);
		}
		{
			Chain<Port> sendsGroup = new Chain<Port>("Mon", 18);
			// Monitor sends keep the names built from title plus number, since no setName follows.
			sendsGroup.items.add(new Channel(ctx, "$MON", "Mon A L", 0, null, false, false));
			sendsGroup.items.add(new Channel(ctx, "$MON", "Mon A R", 1, null, false, false));
			sendsGroup.items.add(new Channel(ctx, "$MON", "Mon B L", 2, null, false, false));
			sendsGroup.items.add(new Channel(ctx, "$MON", "Mon B R", 3, null, false, false));
			fxSends.add(sendsGroup);
		}
		return fxSends;
	}
	private RouteContext<Port> buildRootList(ConsoleContext ctx) {
		RouteContext<Port> result = new RouteContext<Port>() {
			@Override
			public final RouteContext<Port> self() {
				return this;
			}
		};
		{
			// Group 0 holds one port named None; addSourceGroups reuses it and buildRouting(false)
			// drops it.
			Chain<Port> noneGroup = new Chain<Port>("None", 0);
			Port none = new Port(1, "None");
			noneGroup.items.add(none);
			result.add(noneGroup);
		}

		result.add(createGroupFromChannels("Local", 1, localChannels));
		result.add(createGroupFromStrips("Aux", 2, auxChannels));
		// Group numbers are IDs: AES/EBU is added third as 11, and User Signal, added last, is 12.
		result.add(createGroupFromStrips("AES/EBU", 11, aesChannels));
		result.add(createGroupFromChannels("AES A", 3, aesAChannels));
		result.add(createGroupFromChannels("AES B", 4, aesBChannels));
		result.add(createGroupFromChannels("AES C", 5, aesCChannels));
		result.add(createGroupFromChannels("Stage Con", 6, stageConnectChannels));
		result.add(createGroupFromStrips("USB", 7, usbChannels));
		result.add(createGroupFromStrips("Card", 8, cardChannels));
		result.add(createGroupFromStrips("Module", 9, moduleChannels));
		result.add(createGroupFromStrips("USB Player", 10, usbPlayerChannels));

		result.add(createGroupFromStrips("Oscillator", 13, oscChannels));

		result.add(createGroup("Bus", 14, buildStereoChannels(ctx, ctx.desk.buses)));
		result.add(createGroup("Main", 15, buildStereoChannels(ctx, ctx.desk.mains)));
		result.add(createGroup("Matrix", 16, buildStereoChannels(ctx, ctx.desk.matrices)));

		result.add(createGroupFromStrips("User Signal", 12, userChannels));

		// Marks every port in the root list routable, including the None port and the stereo bus,
		// main and matrix ports.
		for(Chain<Port> group : result) {
			for(Port port : group.items) {
				port.routable = true;
			}
		}
		return result;
	}

	private static Chain<Port> createGroup(String name, int num, List<Port> ports) {
		Chain<Port> group = new Chain<>(name, num, "");
		group.items.addAll(ports);
		return group;
	}

	private static Chain<Port> createGroupFromStrips(String name, int num, Channel channels[]) {
		return createGroupFromStripList(name, num, Arrays.asList(channels));
	}

	private static Chain<Port> createGroupFromStripList(String name, int num, List<Channel> channels) {
		Chain group = new Chain<>(name, num, "");
		for(Channel channel : channels) {
			// Each channel keeps the chain's live items list, not a snapshot. Items are added
			// right after, so by the time getDisplayName runs the list holds the whole group in
			// array order.
			channel.group = group.items;
		}
		group.items.addAll(channels);
		return group;
	}

	private static Chain<Port> createGroupFromChannels(String name, int num, ChannelSlot slots[]) {
		Chain group = new Chain<>(name, num, "");
		for(ChannelSlot slot : slots) {
			// Slot-based groups store the Channel held under ChannelSlot.CHANNEL, so the group and
			// the slot share one Channel object.
			Channel channel = slot.get(ChannelSlot.CHANNEL);
			channel.group = group.items;
			group.items.add(channel);
		}
		return group;
	}

	public final RouteContext<Port> buildRouting(boolean full) {
		RouteContext<Port> result;
		if(full) {
			// Copies rootList, or with false leaves out rootList.first(); the send groups from
			// buildFxSends are then appended after the root groups.
			result = new RouteContext<>(rootList);
		} else {
			result = new RouteContext<>(rootList.without(rootList.first()));
		}
		result.addAll(fxSends);
		return result;
	}

	@Override
	public final void load(Snapshot snapshot) {}

	@Override
	public final void apply(Change change) {}

	@Override
	public final void reload() {}

	@Override
	public final void connect(Chain<Sink> group, Sink sink, Route route) {}

	@Override
	public final void select(Network network, Object data) {}

	@Override
	public final RouteContext<Port> inputs(int index) {
		return rootList;
	}

	@Override
	public final RouteContext<Sink> outputs() {
		return null;
	}

	@Override
	public final View.Column[] columns() {
		return new View.Column[] { new View.Column(0, "Input") };
	}
}

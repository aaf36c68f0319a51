/*
 * Gives console builders shared factory helpers around an abstract set of per-console creators.
 * Most helpers create a Node named after the part and tied to the console, then attach a component
 * to it. The label methods and getChannelPrefix build those names from a channel type and a
 * zero-based index shown one-based. The input and mix mixer nodes are created on first request and
 * reused afterwards. Subclasses supply the protocol tables, mappers and per-channel processors,
 * while the optional creators here return null.
 */
package blob.manager;

import blob.channel.ChannelType;
import blob.colour.NameColourManager;
import blob.component.Commands;
import blob.component.Compressor;
import blob.component.Handshake;
import blob.component.Messages;
import blob.component.NameColour;
import blob.component.TextTable;
import blob.console.ConsoleModel;
import blob.core.Component;
import blob.core.Context;
import blob.lookup.Lookup;
import blob.mapping.ChannelMapper;
import blob.mixer.FxManager;
import blob.mixer.Mixer;
import blob.node.Node;
import blob.protocol.ChannelIdSet;
import blob.protocol.Opcodes;
import blob.protocol.PacketSource;
import blob.rta.RtaControlManager;
import blob.scene.SceneManager;
import blob.util.Numbers;

/** Builds a console's protocol tables, its nodes and names, and each channel's components. */
public abstract class BaseManager extends blob.store.ChannelStore {
	public final Context context;
	public final ConsoleModel console;
	/**
	 * Stays null until getInputMixerNode first runs; nothing else in this class sets it.
	 */
	private Node inputMixerNode;
	private Node mixMixerNode;

	public BaseManager(Context context, ConsoleModel console) {
		this.context = context;
		this.console = console;
	}

	public abstract Commands createCommands();

	public abstract Opcodes createOpcodes();

	public abstract ChannelIdSet createChannelIds();

	public abstract PacketSource createPacketSource();

	public abstract FxManager buildFxManager(int profileId);

	public abstract Handshake createHandshake();

	public abstract SceneManager createSceneManager();

	public abstract RtaControlManager createRtaControlManager();

	public abstract Node createAuxiliaryNode();

	public abstract ChannelMapper createChannelMapper();

	public abstract <X extends Node> X createGate(ChannelType type, int index, int typeId);

	public abstract Compressor createCompressor(ChannelType type, int index, int typeId);

	public abstract <X extends Node> X createIntermediateCompressor(ChannelType type, int index, int typeId);

	public abstract Mixer<?> createMixer(ChannelType type, int index, int typeId);

	public abstract Mixer<?> createMatrixProxy(int index);

	public abstract Node createTableNode();

	public TextTable createTextTable() {
		// Each call makes a new node and a new table; nothing is cached here, unlike the two mixer
		// nodes.
		return (TextTable)new TextTable().attach(createNode("Text Table"));
	}

	public Lookup createLookup(int destination) {
		// destination is zero-based, so destination 0 names the node "Name Lookup " plus
		// Numbers.toText(1). The Lookup has no provider, so it reads strings through its own
		// Component.
		return (Lookup)new Lookup(null).attach(createNode("Name Lookup " + Numbers.toText(destination + 1)));
	}

	/**
	 * Returns null unless a subclass overrides it, and createAhfxManager, createDynamics and
	 * createParametricEq do the same.
	 */
	public Messages createMessages() {
		return null;
	}

	public FxManager createAhfxManager(int profileId) {
		return null;
	}

	// the FX rack's own values (the global tap time), and the dynamic FX engine and its units
	public blob.addressing.AddressMap globalSpace() {
		return new blob.addressing.AddressMap("FX Rack");
	}

	public blob.addressing.AddressMap dynamicContext() {
		return new blob.addressing.AddressMap("Dyn FX");
	}

	/**
	 * Each call returns a new map. unit is zero-based in the same way as the lookup's destination.
	 */
	public blob.addressing.AddressMap dynamicSettings(int unit) {
		return new blob.addressing.AddressMap("Dyn FX " + Numbers.toText(unit + 1));
	}

	public NameColourManager createNameColourManager(ChannelType type, int index) {
		// The node name is getChannelPrefix(type) followed by "Name Colour Manager".
		return new NameColour(console, createNode(getChannelPrefix(type) + "Name Colour Manager"), type, index);
	}

	public Component createDynamics(ChannelType type, int index, int typeId) {
		return null;
	}

	public Component createParametricEq(ChannelType type, int index, int typeId) {
		return null;
	}

	public String getChannelPrefix(ChannelType type) {
		// The trailing space keeps the prefix apart from what follows it. Since this method is
		// public and not final, overriding it changes every name built from it.
		return type.name + " ";
	}

	public Node createNode(String name) {
		// Nodes created by name alone get id 0.
		return createNode(name, 0);
	}

	public Node createNode(String name, int id) {
		return new Node(name, id, console);
	}

	/** Attaches the component to a new node of that name and id, and returns it. */
	public <T extends Component> T register(String name, int id, T component) {
		// Each registration creates its own new node; the two-argument register passes id 0.
		component.attach(createNode(name, id));
		return component;
	}

	public <T extends Component> T register(String name, T component) {
		return register(name, 0, component);
	}

	public String label(String head, ChannelType type, int index) {
		return label(head, type, index, "");
	}

	public String label(String head, ChannelType type, int index, String tail) {
		return label(head, getChannelPrefix(type), index, tail);
	}

	/** head + prefix + the channel's number + tail: "Gate, Input Channel 3". */
	public String label(String head, String prefix, int index, String tail) {
		// The index shown is one-based: head "Gate, ", prefix "Input Channel ", index 2 and an
		// empty tail give "Gate, Input Channel 3".
		return head + prefix + Numbers.toText(index + 1) + tail;
	}

	/** A stereo mix takes two rows. */
	public int toMixIndex(ChannelType type, int index) {
		// A doubled type gets even rows, so index 3 maps to row 6 and row 7 stays free for the
		// pair; other types keep their index unchanged.
		return type.doubled ? index << 1 : index;
	}

	/** The one node the input channels' mixers attach to. */
	public Node getInputMixerNode() {
		// Created lazily and cached, so every later caller gets this same node.
		if (inputMixerNode == null) {
			inputMixerNode = createNode("Input Mixer");
		}
		return inputMixerNode;
	}

	public Node getMixMixerNode() {
		// Cached the same way as the input mixer node, but in its own field.
		if (mixMixerNode == null) {
			mixMixerNode = createNode("Mix Mixer");
		}
		return mixMixerNode;
	}
}

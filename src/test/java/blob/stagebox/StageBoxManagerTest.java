/*
 * Checks how the stage box, module mixer and AHFX managers turn a channel type and index into
 * named nodes, ids and name lookups over one AhfxConsole. The constructor wires five of the eight
 * channel types and a grid layout into the console. put feeds text to the console under a message
 * type, and each test reads it back through a lookup at the matching offset. Expected offsets are
 * written as sums so each term of an address stays visible.
 */
package blob.stagebox;

import static org.junit.jupiter.api.Assertions.*;

import blob.ahfx.AhfxConsole;
import blob.channel.ChannelType;
import blob.component.Commands;
import blob.console.ChannelLayout;
import blob.core.Component;
import blob.event.EventBus;
import blob.layout.GridLayout;
import blob.lookup.ChannelSource;
import blob.message.Message;
import blob.mixing.TableMixer;
import blob.node.Node;
import blob.packet.StringTable;
import blob.packet.codec.ReplyPacketBase;
import blob.protocol.MessageTable;
import blob.render.AhfxSendMixer;
import blob.scenes.PresetItem;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class StageBoxManagerTest {
	final ChannelType input = new ChannelType(0, "Input Channel", 1, 0, 64);
	final ChannelType fxSend = new ChannelType(2, "FX Send", 2, 64, 16);
	final ChannelType fxReturn = new ChannelType(3, "FX Return", 3, 80, 16);
	final ChannelType mix = new ChannelType(4, "Mix", 5, 96, 32);
	/**
	 * monoMix, matrix and ahfxReturn are never wired into the console; they are only passed to the
	 * managers' create methods.
	 */
	final ChannelType monoMix = new ChannelType(6, "Mono Mix", 4, 0, 8);
	final ChannelType matrix = new ChannelType(8, "Matrix", 8, 0, 8);
	final ChannelType ahfxSend = new ChannelType(101, "AHFX Send", 6, 128, 8);
	final ChannelType ahfxReturn = new ChannelType(102, "AHFX Return", 6, 136, 8);
	final AhfxConsole console = new AhfxConsole();

	StageBoxManagerTest() {
		// mix is the only doubled type. offsetsFollowTheModeOfTheSourceRange reads a secondary
		// name from its mixer.
		mix.doubled = true;
		console.inputChannel = input;
		console.inputLayout = input;
		console.fxSendLayout = fxSend;
		console.fxReturnLayout = fxReturn;
		console.mixLayout = mix;
		console.layout = new GridLayout(6, 128, 16);
		console.ahfxSendChannel = ahfxSend;
	}

	/**
	 * Delivers text as if the console had received it: the message type is the offset the lookups
	 * read, and the payload is the UTF-8 bytes.
	 */
	void put(int offset, String text) {
		Message m = new Message();
		m.type = offset;
		m.payload = text.getBytes(StandardCharsets.UTF_8);
		console.receive(m);
	}

	/**
	 * The managers' components hang off a Node, and that node's name is what the naming assertions
	 * compare.
	 */
	static String owner(Component c) {
		return ((Node)c.getOwner()).name;
	}

	/**
	 * A plain cast, so a mixer that is not a ChannelSource fails the test with ClassCastException.
	 */
	static ChannelSource lookup(Object mixer) {
		return (ChannelSource)mixer;
	}

	@Test
	void stageBoxBuildsNodesIdsAndLookups() {
		StageBoxManager m = new StageBoxManager(null, console);
		// Indices are zero-based, so index 2 is named "Input Channel 3", and 7 becomes the node
		// id. For fxReturn the call returns null instead.
		Node gate = m.createGate(input, 2, 7);
		assertEquals("Gate, Input Channel 3", owner(gate));
		assertEquals(7, ((Node)gate.getOwner()).id);
		assertNull(m.createGate(fxReturn, 2, 7));
		// Both input index 0 and mix index 1 are named by index + 1, while fxSend gets null.
		assertEquals("Compressor, Input Channel 1 - Intermediate", ((Node)m.createIntermediateCompressor(input, 0, 5)).name);
		assertEquals("Compressor, Mix 2 - Intermediate", ((Node)m.createIntermediateCompressor(mix, 1, 5)).name);
		assertNull(m.createIntermediateCompressor(fxSend, 1, 5));
		assertEquals("Input Mixer", owner(m.createMixer(input, 9, 0)));
		assertEquals("FX Return Mixer", owner(m.createMixer(fxReturn, 1, 0)));
		assertEquals("FX Send Mixer", owner(m.createMixer(fxSend, 0, 0)));
		// Every mix mixer shares the one node that getMixMixerNode returns, rather than getting a
		// named node of its own.
		assertSame(m.getMixMixerNode(), m.createMixer(mix, 0, 0).getOwner());
		Component matrixMixer = m.createMixer(matrix, 0, 0);
		// Matrix mixers are a TableMixer owned by a StringTable, not by a Node.
		assertTrue(matrixMixer instanceof TableMixer && matrixMixer.getOwner() instanceof StringTable);
		assertEquals("Input to Matrix Proxy", owner(m.createMatrixProxy(3)));
		assertEquals("StageBox Port B TSnake Analogue Input, Slot 1, Number 3", owner(m.createPortBTSnakeInput(0, 2)));

		assertEquals(4121, m.createCommands().mapParam(15));
		assertEquals(4130, m.createOpcodes().getFirstOpcode(1));
		assertEquals(4131, m.createChannelIds().getFirstId());
		assertEquals(4096, m.createHandshake().getRequestCode());
		// The sum is 4425, the id for FX return index 2, row 1 under a layout of input, FX send
		// and FX return. 64 and 16 are the last constructor arguments of input and fxSend.
		assertEquals(4342 + 64 + 16 + 2 + 1, m.createChannelMapper().getChannelId(fxReturn, 2, 1, new ChannelLayout(input, fxSend, fxReturn)));

		// FX return 1 has rows 2 and 3: id 5 of the inputs is at 9152 + 5*2 + 2*128
		put(9418, "Kick");
		assertEquals("Kick", lookup(m.createMixer(fxReturn, 1, 0)).getPrimaryName(5));
		// The same store serves every lookup: 4105 is name 3 of lookup 0, and 4802 is text 2 of
		// the text table.
		put(4105, "Vox");
		assertEquals("Vox", m.createLookup(0).getName(3));
		put(4802, "Stage");
		assertEquals("Stage", ((StringTable)m.createTextTable()).getText(2));
	}

	@Test
	void offsetsFollowTheModeOfTheSourceRange() {
		StageBoxManager m = new StageBoxManager(null, console);
		ChannelSource fx = lookup(m.createMixer(fxReturn, 1, 0));
		// Indices 5, 85 and 100 each get a different base and a different row term (256 = 2*128,
		// then 2*32, then 2*64), so the offset depends on the range the index falls in.
		assertEquals(9152 + 10 + 256, fx.getBaseOffset(5));
		assertEquals(7104 + 10 + 2 * 32, fx.getBaseOffset(85));
		assertEquals(18656 + 8 + 2 * 64, fx.getBaseOffset(100));
		// 8832 + 10 + 256 + 4096 = 13194 is where the mix mixer for index 1 reads the secondary
		// name of index 5.
		put(8832 + 10 + 2 * 128 + 4096, "L");
		ChannelSource stereoMix = lookup(m.createMixer(mix, 1, 0));
		assertEquals("L", stereoMix.getSecondaryName(5));
		assertEquals(8448 + 2, stereoMix.getEndIndex());
		ChannelSource monoMix = lookup(m.createMixer(this.monoMix, 1, 0));
		assertEquals(45506 + 1, monoMix.getEndIndex());

		// Under the AHFX manager, 4096 + 4 + 32 = 4132 is the primary name of index 130. Index 5
		// sits 512 past the stage box offset checked above.
		ChannelSource ahfxFx = lookup(new AhfxManager(null, console).createMixer(fxReturn, 1, 0));
		put(4096 + 4 + 32, "Grid");
		assertEquals("Grid", ahfxFx.getPrimaryName(130));
		assertEquals(9152 + 10 + 256 + 512, ahfxFx.getBaseOffset(5));
	}

	@Test
	void moduleMixerSplitsInputsIntoModulesOfEight() {
		ModuleMixerManager m = new ModuleMixerManager(null, console);
		// Zero-based indices 0 to 7 fall in module 1, so index 7 is still module 1 and index 9 is
		// module 2.
		ChannelSource ninth = lookup(m.createMixer(input, 9, 0));
		assertEquals("Input Mixer Module, Number 2", owner(ninth));
		assertEquals(4736 + 1, ninth.getStartIndex());
		assertEquals("Input Mixer Module, Number 1", owner(m.createMixer(input, 7, 0)));
		// 10088 + 4 + 32 + 128 = 10252 is where module 2 keeps the secondary name of index 130.
		put(10088 + 4 + 32 + 128, "Wide");
		assertEquals("Wide", ninth.getSecondaryName(130));
		// For index 100 this manager uses base 18720 plus 512, where the stage box manager used
		// 18656.
		assertEquals(18720 + 512 + 8 + 2 * 64, lookup(m.createMixer(fxReturn, 1, 0)).getBaseOffset(100));
		assertEquals(4157, m.createChannelIds().getFirstId());
		assertEquals(4135, ((Commands)m.createCompressor(input, 0, 0)).mapParam(31));
	}

	@Test
	void ahfxChannelsTakeTheirOwnBranches() {
		AhfxManager m = new AhfxManager(null, console);
		assertEquals("Stereo AHFX Send Channel ", m.getChannelPrefix(ahfxSend));
		assertEquals("AHFX Return Channel ", m.getChannelPrefix(ahfxReturn));
		assertEquals("Input Channel ", m.getChannelPrefix(input));
		// Dynamics and EQ names count from index + 1 and differ between the send and return types.
		assertEquals("AHFX Dynamics, FX Channel 2", owner(m.createDynamics(ahfxSend, 1, 0)));
		assertEquals("RETURN AHFX Dynamics, FX Channel 2", owner(m.createDynamics(ahfxReturn, 1, 0)));
		assertEquals("Parametric EQ Send, AHFX Channel 1", owner(m.createParametricEq(ahfxSend, 0, 0)));
		assertEquals("Parametric EQ, AHFX Channel 1", owner(m.createParametricEq(ahfxReturn, 0, 0)));
		assertTrue(m.createMixer(ahfxSend, 2, 0) instanceof AhfxSendMixer);
		assertEquals("AHFX Send Mixer", owner(m.createMixer(ahfxSend, 2, 0)));
		assertEquals("AHFX Return Mixer", owner(m.createMixer(ahfxReturn, 1, 0)));
		assertEquals(16, m.createNameColourManager(ahfxReturn, 0).getCount());
		assertEquals(64, m.createNameColourManager(input, 0).getCount());
		assertEquals(4342 + 3 + 1, m.createChannelMapper().getChannelId(input, 3, 0, new ChannelLayout(input)));
		assertEquals(4136, m.createChannelIds().getFirstId());
		// For this manager's lookup 0, 4099 is the title and 4105 is name 2, whereas the stage box
		// manager read 4105 as name 3.
		put(4099, "Title");
		put(4105, "Name 2");
		assertEquals("Title", m.createLookup(0).getTitle());
		assertEquals("Name 2", m.createLookup(0).getName(2));
		put(4107, "Last");
		MessageTable messages = (MessageTable)m.createMessages();
		// The text at 4107 was put before the table was attached to a node, and getLastText still
		// returns it.
		messages.attach(m.createNode("Messages"));
		assertEquals("Last", messages.getLastText());

		// Collects each message posted under "s" in order. The three calls below must send types
		// 4197, 4319 and 4106, and the first two are owned by nodes named from index + 1.
		List<Message> sent = new ArrayList<>();
		EventBus bus = new EventBus();
		bus.listen("s", sent::add);
		((ReplyPacketBase)m.buildFxManager(0)).reply(new PresetItem(0, 1, "P", 0, 0), new byte[] {1}, bus);
		m.createAhfxManager(1).reply(null, new byte[0], bus);
		m.createPacketSource().transmit(new byte[0], bus);
		assertEquals(List.of(4197, 4319, 4106), sent.stream().map(s -> s.type).toList());
		assertEquals("FX Manager 1", ((Node)sent.get(0).owner).name);
		assertEquals("AHFX Manager 2", ((Node)sent.get(1).owner).name);
	}
}

/*
 * Tests the channel processor rack: loading a state block into one processor, the slot groups and
 * offsets built for the plain and the wide engine, module creation by type, and parameter links
 * inside two modules. rack registers the stage box store with the engine and then builds a
 * WideChannelFactory for a UfxEngine, or a ChannelProcessorFactory for any other engine. state
 * builds byte blocks in the layout pushState reads, and names flattens the factory's group names
 * for list comparison.
 */
package blob.processing;

import static org.junit.jupiter.api.Assertions.*;

import blob.binding.Value;
import blob.core.DefaultModule;
import blob.engine.BaseEngine;
import blob.engine.UfxEngine;
import blob.fxmodules.BucketBrigadeDelay;
import blob.fxmodules.PitchDoubler;
import blob.fxmodules.TransientController;
import blob.message.Message;
import blob.stagebox.AhfxManager;
import blob.stagebox.StageBoxManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ChannelProcessorTest {
	static ChannelProcessorFactory rack(BaseEngine engine, StageBoxManager store) {
		// The store is registered first, so it is already among the engine's services when the
		// factory's constructor runs.
		engine.services.register(store);
		return engine instanceof UfxEngine ? new WideChannelFactory((UfxEngine) engine) : new ChannelProcessorFactory(engine);
	}

	// a state block: a word, the type, 19 bytes, then one word per value
	static byte[] state(int type, int... words) {
		// Example: state(34, 7, 0, 0, 0, 1) gives 32 bytes, with 34 at index 2, 7 at index 23 and
		// 1 at index 31. Only each word's low byte is written, so values above 255 do not fit.
		byte[] data = new byte[22 + 2 * words.length];
		data[2] = (byte) type;
		for (int i = 0; i < words.length; i++) data[23 + 2 * i] = (byte) words[i];
		return data;
	}

	@Test
	void loadStateSetsTypeAndValuesAndPushStateSendsTheBlock() {
		BaseEngine engine = new BaseEngine(null);
		ChannelProcessor p = (ChannelProcessor) rack(engine, new StageBoxManager(null, null)).devices[2];
		List<Message> sent = new ArrayList<>();
		// Only messages of type 4199 on the "s" listener are kept, so the count below covers the
		// state send alone.
		engine.getTarget().listen("s", m -> { if (m.type == 4199) sent.add(m); });

		byte[] data = state(34, 7, 0, 0, 0, 1);
		// Type 34 makes the module a BucketBrigadeDelay held at index 2 of the master's slot group
		// 0. Word 0 (7) lands in blocks[0], and the last word (1) turns linkLr on.
		p.pushState(data);

		assertEquals(34, p.typeValue.get());
		BucketBrigadeDelay bbd = (BucketBrigadeDelay) p.module;
		assertSame(bbd, p.master.getSlots(0).get(2));
		assertEquals(7, p.blocks[0].get());
		assertEquals(true, bbd.get("linkLr").get());
		assertEquals(1, sent.size());
		// The sent payload must be the same array that was pushed, not a copy.
		assertSame(data, sent.get(0).payload);
	}

	@Test
	void chainGroupsSlotOffsetsAndModulesByType() {
		ChannelProcessorFactory fx = rack(new BaseEngine(null), new StageBoxManager(null, null));
		assertEquals(List.of("FX", "DynFX"), names(fx));
		// Expected offsets are written as sums: 8 * 16 + 18 = 146 for slot 17 here, and 8 * 24 +
		// 18 * 2 = 228 for slot 26 on the wide engine.
		assertEquals(64, fx.getSlots(2).size());
		assertEquals(24, fx.getSlotOffset(3));
		assertEquals(8 * 16 + 18, fx.getSlotOffset(17));

		// The wide engine adds an UltraFX group of 8 slots between FX and DynFX. Device 16 becomes
		// an UltraSlot, and later offsets move.
		ChannelProcessorFactory ufx = rack(new UfxEngine(null), new AhfxManager(null, null));
		assertEquals(List.of("FX", "UltraFX", "DynFX"), names(ufx));
		assertEquals(8, ufx.getSlots(1).size());
		assertTrue(ufx.devices[16] instanceof blob.dliverack.UltraSlot);
		assertEquals(8 * 24 + 18 * 2, ufx.getSlotOffset(26));

		ChannelProcessor p = (ChannelProcessor) fx.devices[0];
		assertTrue(p.createModule(26) instanceof PitchDoubler);
		assertTrue(p.createModule(31) instanceof TransientController);
		// getClass is compared exactly, so type 6 must produce DefaultModule itself and not a
		// subclass.
		assertEquals(DefaultModule.class, p.createModule(6).getClass());
		assertEquals(22, p.getModuleOrder().length);
	}

	static List<String> names(ChannelProcessorFactory chain) {
		List<String> names = new ArrayList<>();
		chain.getGroupNames().forEach(g -> names.add(g.value));
		return names;
	}

	@Test
	void linkedBandsAndTapTimesFollowTheirLinkAndTheGlobalTime() {
		ChannelProcessorFactory fx = rack(new BaseEngine(null), new StageBoxManager(null, null));
		ChannelProcessor p = (ChannelProcessor) fx.devices[0];
		// Setting typeValue swaps the module directly, without pushState.
		p.typeValue.set(31);
		TransientController tc = (TransientController) p.module;
		Value<Float> high = tc.highBand.get("attack"), low = tc.lowBand.get("attack");
		low.set(10f);
		assertEquals(-15f, high.get()); // word 0: the range's foot
		// Before linking, high keeps its own value even after low is set. Once linked, reading
		// high returns low's 10, and writing high also writes low.
		tc.linkParam.set(true);
		assertEquals(10f, high.get());
		high.set(-5f);
		assertEquals(-5f, low.get());
		assertEquals(0, p.blocks[7].get()); // the high band's own word stays

		p = (ChannelProcessor) fx.devices[1];
		p.typeValue.set(34);
		BucketBrigadeDelay bbd = (BucketBrigadeDelay) p.module;
		Value<Float> tapL = bbd.get("tapL"), tapR = bbd.get("tapR");
		// tapR follows tapL only once linkLr is on. With global on, both taps read and write the
		// factory's globalParam: setting tapR to 500 changes the global. blocks[0] still holds
		// 250, the value written before the global took over.
		tapL.set(250f);
		assertEquals(0f, tapR.get());
		bbd.get("linkLr").set(true);
		assertEquals(250f, tapR.get());
		bbd.get("global").set(true);
		fx.globalParam.set(400f);
		assertEquals(400f, tapL.get());
		tapR.set(500f);
		assertEquals(500f, fx.globalParam.get());
		assertEquals(250, p.blocks[0].get());
	}
}

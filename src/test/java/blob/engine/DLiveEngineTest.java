/*
 * Drives engines built from the driver's models through a recording Transport. Every sent message
 * lands in sent, and received() builds an inbound message and passes it to transport.deliver, so a
 * test can check both what the engine sends and how it reacts to replies. The tests cover
 * per-model setup in active and passive mode, the main parameter layout and its flag bytes, rack
 * scene recall, and applying FX and compressor presets.
 */
package blob.engine;

import static org.junit.jupiter.api.Assertions.*;

import blob.binding.BlockBinding;
import blob.connection.ConnectionInfo;
import blob.core.Layers;
import blob.data.DataNode;
import blob.dlive.DLiveDriver;
import blob.grouping.Grouping;
import blob.layout.ParamLayoutBase;
import blob.listing.ListingGroup;
import blob.message.Message;
import blob.node.Node;
import blob.processing.ChannelProcessor;
import blob.mixer.MixerEngine;
import blob.model.MixerModel;
import blob.rack.PresetManager;
import blob.rack.RackScenes;
import blob.session.Session;
import blob.stagebox.AhfxManager;
import blob.stagebox.ModuleMixerManager;
import blob.stagebox.StageBoxManager;
import blob.transport.Transport;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class DLiveEngineTest {
	/**
	 * Messages are kept in send order; tests clear the list before the step they check, so index 0
	 * is that step's first message.
	 */
	final List<Message> sent = new ArrayList<>();
	final Transport transport = new Transport() {
		@Override
		public void send(Message message) {
			sent.add(message);
		}
	};

	/**
	 * With passive set, the engine comes up read-only;
	 * driverModelsComeUpWithTheirStoresAndListings checks this at its end.
	 */
	MixerEngine connect(MixerModel model, boolean passive) {
		MixerEngine engine = (MixerEngine) model.createEngine();
		engine.connect(new Session(transport), new ConnectionInfo(passive, null));
		return engine;
	}

	Message received(String owner, int type, int... payload) {
		Message m = new Message();
		m.owner = owner;
		m.type = type;
		m.payload = new byte[payload.length];
		// Each int is narrowed to a byte, so values above 127 would wrap to negative bytes.
		for (int i = 0; i < payload.length; i++) m.payload[i] = (byte) payload[i];
		transport.deliver(m);
		return m;
	}

	@Test
	void driverModelsComeUpWithTheirStoresAndListings() {
		MixerModel[] models = new DLiveDriver().createModels(0);
		Class<?>[] stores = {StageBoxManager.class, AhfxManager.class, ModuleMixerManager.class};
		// The first three models map, in order, to the three store classes.
		for (int i = 0; i < 3; i++) {
			MixerEngine engine = connect(models[i], false);
			assertSame(stores[i], engine.store.getClass());
			// Every model lists the same six groups in this order, holding 64, 32, 32, 128, 128
			// and 128 items.
			assertEquals(List.of(0, 5, 6, 2, 3, 4), engine.listingGroups.stream().map(g -> g.id).toList());
			assertEquals(List.of(64, 32, 32, 128, 128, 128), engine.listingGroups.stream().map(g -> g.items.size()).toList());
			assertTrue(engine.sceneProvider instanceof RackScenes);
			assertNotNull(engine.services.get(PresetManager.class));
			assertNotNull(engine.services.get(blob.scenes.ShowController.class));
			assertNotNull(engine.services.get(blob.scenes.PresetManager.class));
			assertEquals(1, engine.layoutRegistry.get(Layers.MAIN.id).size());
			// the channel sync asks for the channel map
			assertTrue(sent.stream().anyMatch(m -> "Channel Mapper".equals(m.owner) && m.type == 4459 && m.payload == null));
		}
		sent.clear();
		// A passive connection reports read-only, registers no main layout and never sends the
		// channel-map request of type 4459.
		MixerEngine passive = connect(models[0], true);
		assertTrue(passive.isReadOnly());
		assertTrue(passive.layoutRegistry.get(Layers.MAIN.id).isEmpty());
		assertFalse(sent.stream().anyMatch(m -> m.type == 4459));
	}

	@Test
	void paramLayoutPlacesParametersAndFlagBytes() {
		MixerEngine engine = connect(new DLiveDriver().createModels(0)[0], false);
		ParamLayoutBase.Layout layout = engine.layoutRegistry.get(Layers.MAIN.id).get(0).layout;
		// Byte offsets of the parameters in engine order; the gap to the next offset is the number
		// of bytes each one takes.
		assertEquals(List.of(0, 1, 7, 13, 17, 21, 23, 29, 31), engine.params.all().stream().map(layout.offsets::get).toList());
		assertEquals("Additive", layout.params.get("ad").label);
		// Group 11 is selected through a DataNode at the channel-map address, and its bindings 1
		// and 5 write flag bytes into a shared block.
		Grouping.Entry group = layout.groups[11];
		assertEquals("Channel Mapper:4471", ((DataNode<?>) group.selector).address);
		BlockBinding rate = group.bindings.get(1), waveform = group.bindings.get(5);
		byte[] data = (byte[]) rate.encode(true);
		// a double-width parameter's flag takes both its bytes
		assertArrayEquals(new byte[] {1, 1}, new byte[] {data[1], data[2]});
		// The waveform's flag fills only byte 21, with bytes 20 and 22 left 0. Each binding
		// decodes only its own bytes, so the rate reads false from the waveform's block.
		data = (byte[]) waveform.encode(true);
		assertArrayEquals(new byte[] {0, 1, 0}, new byte[] {data[20], data[21], data[22]});
		assertEquals(true, waveform.decode(data));
		assertEquals(false, rate.decode(data));
	}

	@Test
	void rackSceneRecallSendsItsIndex() {
		MixerEngine engine = connect(new DLiveDriver().createModels(0)[0], false);
		sent.clear();
		// Recall sends exactly one message of type 4096 to the rack scene owner, carrying the
		// payload bytes 0 then 7.
		engine.sceneProvider.recall(7);
		assertEquals(1, sent.size());
		assertEquals("Rack Scene Manager", sent.get(0).owner);
		assertEquals(4096, sent.get(0).type);
		assertArrayEquals(new byte[] {0, 7}, sent.get(0).payload);
		// an index the mixer links sends the scene bytes there; out of range it is left
		received("Rack Scene Manager", 4108, 0, 3);
		assertEquals(260, sent.get(1).type);
		assertArrayEquals(new byte[] {0, 3}, sent.get(1).payload);
		received("Rack Scene Manager", 4108, 2, 0);
		assertEquals(2, sent.size());
	}

	@Test
	void presetsFoundByModelAndVersionAreApplied() throws Exception {
		MixerModel[] models = new DLiveDriver().createModels(0);
		// SectionOne keeps preset version 0 (the first Bucket Brigade), SectionGTg version 2
		for (int model : new int[] {0, 2}) {
			MixerEngine engine = connect(models[model], false);
			sent.clear();
			// applyDefault(3, 34) sets processor 3's type to 34 and fills its first two blocks
			// from the preset. It then sends one message to the FX unit: type 4199 for model 0 and
			// 4197 for model 2, with 34 at payload byte 2.
			engine.services.get(PresetManager.class).applyDefault(3, 34);
			ChannelProcessor processor = (ChannelProcessor) engine.context.processors[3];
			assertEquals(34, processor.typeValue.get());
			assertEquals(model == 0 ? 300 : 250, processor.blocks[0].get());
			assertEquals(model == 0 ? 450 : 375, processor.blocks[1].get());
			// on to the slot's FX unit (the UltraFX console's has its own message)
			assertEquals(1, sent.size());
			assertEquals(model == 0 ? 4199 : 4197, sent.get(0).type);
			assertEquals(34, sent.get(0).payload[2]);
		}
		// a compressor preset goes to the slot's compressor
		MixerEngine ufx = connect(models[1], false);
		sent.clear();
		// applyCompDefault(3, 5) sends a single message of type 4096 whose payload byte 2 holds 3,
		// not the 5 passed in.
		ufx.services.get(PresetManager.class).applyCompDefault(3, 5);
		assertEquals(1, sent.size());
		// Here owner is a Node, whereas the other tests compare it with strings, so Message.owner
		// holds objects of either kind.
		assertEquals("Compressor, Input Channel 6", ((Node) sent.get(0).owner).name);
		assertEquals(4096, sent.get(0).type);
		assertEquals(3, sent.get(0).payload[2]);
	}
}

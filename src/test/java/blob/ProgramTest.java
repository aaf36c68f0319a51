package blob;

import static org.junit.jupiter.api.Assertions.*;

import blob.binding.Observable;
import blob.busconfig.BusConfig;
import blob.dlive.DLiveMixer;
import blob.engine.UfxEngine;
import blob.message.Message;
import blob.mixer.MixerEngine;
import blob.net.Endpoint;
import blob.presets.ChannelPresetStore;
import blob.presets.SceneStore;
import blob.rack.RackScenes;
import blob.stagebox.AhfxManager;
import blob.stagebox.ModuleMixerManager;
import blob.stagebox.StageBoxManager;
import blob.state.MixerState;
import blob.transport.SocketTransport;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgramTest {
	@TempDir
	Path licences;

	@Test
	void startsAgainstTheMixerStandIn() throws Exception {
		try (DLiveMixer mixer = new DLiveMixer(0)) {
			Endpoint at = new Endpoint("127.0.0.1", mixer.port());
			Program program = new Program(licences.toString(), at);
			// no bundled key: the licence refresh ends in the error status
			assertEquals(2, program.licences.getStatus().code);
			assertEquals(List.of(StageBoxManager.class, AhfxManager.class, ModuleMixerManager.class),
					program.engines.stream().map(e -> e.store.getClass()).toList());
			assertNotNull(program.window.content);
			Observable<Integer> scene = ((RackScenes) program.engines.get(0).sceneProvider).currentScene();

			// a value the program sets reaches the stand-in
			scene.set(9, this);
			waitFor(() -> mixer.values.containsKey("Rack Scene Manager:4107"));
			assertArrayEquals(new byte[] {0, 9}, mixer.values.get("Rack Scene Manager:4107"));

			// what the stand-in holds answers a second program's request, and the first hears the second's change
			Program second = new Program(licences.toString(), at);
			Observable<Integer> secondScene = ((RackScenes) second.engines.get(0).sceneProvider).currentScene();
			waitFor(() -> Integer.valueOf(9).equals(secondScene.get()));
			secondScene.set(11, this);
			waitFor(() -> Integer.valueOf(11).equals(scene.get()));
			program.transports.forEach(t -> t.close());
			second.transports.forEach(t -> t.close());
		}
	}

	@Test
	void fillsEachEngineStateWithTheMixersNames() throws Exception {
		try (DLiveMixer mixer = new DLiveMixer(0)) {
			// names the mixer holds before the start, at the lookup's string offsets (stage box: index + 4102)
			mixer.values.put("Name Lookup 1:4103", "Kick".getBytes(StandardCharsets.UTF_8));
			mixer.values.put("Name Lookup 1:4104", "Snare".getBytes(StandardCharsets.UTF_8));
			Endpoint at = new Endpoint("127.0.0.1", mixer.port());
			Program program = new Program(licences.toString(), at);
			// a name sent after the start by another client
			SocketTransport other = new SocketTransport(at);
			Message bass = new Message();
			bass.owner = "Name Lookup 1";
			bass.type = 4105;
			bass.payload = "Bass".getBytes(StandardCharsets.UTF_8);
			other.send(bass);
			for (MixerEngine engine : program.engines) {
				MixerState<?> state = engine.state;
				// AHFX lookups read a name one offset later (index + 4103)
				int first = engine.store instanceof AhfxManager ? 0 : 1;
				waitFor(() -> "Bass".equals(state.channels[first + 2].name));
				assertEquals(List.of("Kick", "Snare"), List.of(state.channels[first].name, state.channels[first + 1].name));
				assertEquals(155, state.channels.length);
				assertEquals(List.of(0, 96, 136, 152), List.of(state.routing.inputs.start, state.routing.mixes.start, state.routing.matrices.start, state.routing.mains.start));
				assertInstanceOf(BusConfig.class, state.properties.get("bc"));
				assertNotNull(state.services.get(SceneStore.class));
				assertNotNull(state.services.get(ChannelPresetStore.class));
			}
			UfxEngine ufx = (UfxEngine) program.engines.get(1);
			assertTrue(Arrays.stream(ufx.channels).allMatch(c -> c.processor != null));
			assertEquals(ufx.channels.length, ufx.bindings.size());
			other.close();
			program.transports.forEach(t -> t.close());
		}
	}

	static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(20);
		assertTrue(condition.getAsBoolean());
	}
}

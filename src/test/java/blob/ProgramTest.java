package blob;

import static org.junit.jupiter.api.Assertions.*;

import blob.binding.Observable;
import blob.dlive.DLiveMixer;
import blob.net.Endpoint;
import blob.rack.RackScenes;
import blob.stagebox.AhfxManager;
import blob.stagebox.ModuleMixerManager;
import blob.stagebox.StageBoxManager;
import java.nio.file.Path;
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

	static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(20);
		assertTrue(condition.getAsBoolean());
	}
}

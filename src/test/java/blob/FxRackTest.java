package blob;

import static blob.ProgramTest.waitFor;
import static org.junit.jupiter.api.Assertions.*;

import blob.dlive.DLiveMixer;
import blob.effect.Effect;
import blob.fxchain.ChainDevice;
import blob.fxchain.EffectChain;
import blob.message.Message;
import blob.mixer.MixerEngine;
import blob.net.Endpoint;
import blob.scenes.PresetManager;
import blob.show.Preset;
import blob.transport.SocketTransport;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FxRackTest {
	@TempDir
	Path licences;

	static void send(SocketTransport desk, String owner, int type, byte[] payload) {
		Message m = new Message();
		m.owner = owner;
		m.type = type;
		m.payload = payload;
		desk.send(m);
	}

	@Test
	void fxUnitsMakeTheirEffectsAndPresetsReachTheProgram() throws Exception {
		try (DLiveMixer mixer = new DLiveMixer(0)) {
			Endpoint at = new Endpoint("127.0.0.1", mixer.port());
			mixer.values.put("FX Manager 4:4096", new byte[] {0, 36});
			Program program = new Program(licences.toString(), at);
			MixerEngine engine = program.engines.get(0);
			ChainDevice[] units = ((EffectChain) engine.effects).devices;

			// the model held before the start has its preset applied: its data at the unit's address
			byte[] echo = getClass().getResourceAsStream("/presets/dlive/fx/echo.bin").readAllBytes();
			waitFor(() -> Arrays.equals(echo, mixer.values.get("FX Manager 4:4199")));
			assertEquals(36, units[3].typeValue.get());

			// another client, acting as the mixer, sets the units' types
			SocketTransport desk = new SocketTransport(at);
			send(desk, "FX Manager 1", 4096, new byte[] {0, 1});
			send(desk, "FX Manager 2", 4096, new byte[] {0, 12});
			send(desk, "FX Manager 3", 4096, new byte[] {0, 99});
			waitFor(() -> units[2].typeValue.get() == 99);
			assertEquals("Drum Hall", units[0].effect.getName());
			Effect tape = units[1].effect;
			assertEquals(List.of("t", "tR", "fbk", "pan", "smear"), List.copyOf(tape.entries.keySet()));
			assertNull(units[2].effect);

			// the Effect's parameters are the unit's values at the mixer, both ways
			tape.entries.get("smear").set(0.5F);
			waitFor(() -> Arrays.equals(new byte[] {(byte) 0x80, 0}, mixer.values.get("FX Manager 2:198")));
			send(desk, "FX Manager 2", 194, new byte[] {-1, -1});
			waitFor(() -> tape.entries.get("t").get() == 2500);

			// a preset the device reports is listed, and recalling it by number sends its data
			byte[] report = new byte[41];
			report[0] = 5;
			report[1] = 1; // kind 1281
			report[3] = 7;
			System.arraycopy("Warm".getBytes(), 0, report, 6, 4);
			System.arraycopy(new byte[] {1, 2, 3}, 0, report, 38, 3);
			send(desk, "Preset Manager", 259, report);
			// each engine lists it (and keeps its data) as it hears it
			for (MixerEngine e : program.engines)
				waitFor(() -> e.services.get(PresetManager.class).getPresets(0).iterator().hasNext());
			PresetManager presets = engine.services.get(PresetManager.class);
			Preset warm = presets.getPresets(0).iterator().next();
			assertEquals(7, warm.getNumber());
			presets.recallPreset(0, 7);
			waitFor(() -> Arrays.equals(new byte[] {1, 2, 3}, mixer.values.get("FX Manager 1:4199")));
			new File("presets", "7.preset").delete();
			new File("presets").delete();
			desk.close();
			program.transports.forEach(t -> t.close());
		}
	}
}

/*
 * Tests preset recall in PresetManager. On a live device host, presets the device reports as
 * type-259 messages are remembered, and recalling one sends its data through the output bank. On
 * an offline host with a library, recall selects the preset in the chosen library group and sends
 * nothing. preset builds such a report, with the kind in big-endian order in bytes 0 and 1, the
 * number in byte 3, the name from byte 6 and the data from byte 38.
 */
package blob.scenes;

import static org.junit.jupiter.api.Assertions.*;

import blob.library.LibraryPreset;
import blob.library.PresetLibrary;
import blob.message.Message;
import blob.output.OutputBank;
import blob.packet.codec.ReplyPacketBase;
import blob.protocol.AddressBuilder;
import blob.routing.Router;
import blob.session.DeviceHost;
import blob.storage.PresetStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PresetManagerTest {
	@TempDir
	File dir;
	final List<Message> sent = new ArrayList<>();
	final Router router = new Router(false);
	final OutputBank<ReplyPacketBase> output = new OutputBank<>(new AddressBuilder("d"), List.of(new ReplyPacketBase(null)));

	static Message preset(int kind, int number, String name, byte... data) {
		Message m = new Message();
		m.owner = "d";
		m.type = 259;
		// Example: preset(1281, 12, "Hall", 1, 2, 3) gives 41 bytes, with bytes 0 and 1 set to 5
		// and 1 (5 * 256 + 1 = 1281), 12 at byte 3, Hall in bytes 6 to 9 and the data in bytes 38
		// to 40.
		m.payload = new byte[38 + data.length];
		m.payload[1] = (byte) kind;
		m.payload[0] = (byte) (kind >> 8);
		m.payload[3] = (byte) number;
		System.arraycopy(name.getBytes(), 0, m.payload, 6, name.length());
		System.arraycopy(data, 0, m.payload, 38, data.length);
		return m;
	}

	@Test
	void reportedPresetIsRecalledByNumberThroughTheOutput() {
		router.listen("s", sent::add);
		PresetManager presets = new PresetManager(output, new DeviceHost(router, false, null), new PresetStore(dir));
		router.receive(preset(1281, 12, "Hall", (byte) 1, (byte) 2, (byte) 3));
		router.receive(preset(7, 13, "Other", (byte) 9));
		// Preset 13 was reported with kind 7 rather than 1281, and recalling it sends nothing.
		presets.recallPreset(0, 13);
		assertTrue(sent.isEmpty());
		presets.recallPreset(0, 12);
		assertEquals(1, sent.size());
		assertEquals(4199, sent.get(0).type);
		// The recall payload is exactly the bytes that followed offset 38 in the report.
		assertArrayEquals(new byte[] {1, 2, 3}, sent.get(0).payload);
	}

	@Test
	void offlinePresetsComeFromTheLibraryAndRecallSelectsThere() {
		router.listen("s", sent::add);
		PresetLibrary<LibraryPreset> library = new PresetLibrary<>(2, List.of(new LibraryPreset(5, "Warm")));
		PresetManager presets = new PresetManager(output, new DeviceHost(router, true, library), new PresetStore(dir));
		presets.recallPreset(1, 5);
		// Only group 1's selection changes, and group 0 stays at 0.
		assertEquals(5, library.groups[1].selectedPreset.get());
		assertEquals(0, library.groups[0].selectedPreset.get());
		assertTrue(sent.isEmpty());
	}
}

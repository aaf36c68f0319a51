/*
 * Tests ShowController through a local Router. Messages it sends are captured by the "s" listener,
 * and each is keyed "owner:type", with "d" for the device address builder and "l" for the legacy
 * addresses; incoming messages are built from the same key form. The fields must stay in this
 * order, since create adds the listener to sent, which must already exist. last returns the newest
 * payload sent to an address, or null if there is none.
 */
package blob.scenes;

import static org.junit.jupiter.api.Assertions.*;

import blob.device.Device;
import blob.message.Message;
import blob.protocol.AddressBuilder;
import blob.protocol.LegacyAddresses;
import blob.routing.Router;
import blob.session.SessionHost;
import blob.sheet.SceneItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ShowControllerTest {
	final List<Message> sent = new ArrayList<>();
	final Router router = new Router(false);
	final ShowController show = create(router);

	ShowController create(Router router) {
		router.listen("s", sent::add);
		Device device = new Device();
		device.addressBuilder = new AddressBuilder("d");
		device.legacyAddresses = new LegacyAddresses("l");
		return new ShowController(device, new SessionHost(router, false));
	}

	byte[] last(String address) {
		for (int i = sent.size() - 1; i >= 0; i--)
			if ((sent.get(i).owner + ":" + sent.get(i).type).equals(address))
				return sent.get(i).payload;
		return null;
	}

	static Message message(String address, byte[] payload) {
		Message m = new Message();
		m.owner = address.substring(0, 1);
		m.type = Integer.parseInt(address.substring(2));
		m.payload = payload;
		return m;
	}

	/**
	 * Fills the array with -1 and then writes each value as a big-endian 16-bit pair from the
	 * start. For example, shorts(2, 40) gives {0, 40}, and shorts(8, 0, 0, 9, 4) gives {0, 0, 0,
	 * 0, 0, 9, 0, 4}.
	 */
	static byte[] shorts(int size, int... values) {
		byte[] b = new byte[size];
		Arrays.fill(b, (byte) -1);
		for (int i = 0; i < values.length; i++) {
			b[2 * i] = (byte) (values[i] >> 8);
			b[2 * i + 1] = (byte) values[i];
		}
		return b;
	}

	static byte[] settings(String name, boolean verges, boolean lock) {
		// 328 bytes: the name from byte 0, the verges flag at 324 and the lock flag at 325.
		byte[] b = new byte[328];
		System.arraycopy(name.getBytes(), 0, b, 0, name.length());
		b[324] = (byte) (verges ? 1 : 0);
		b[325] = (byte) (lock ? 1 : 0);
		return b;
	}

	String name(int scene) {
		return ((SceneItem) show.getItem(scene)).name.get();
	}

	@Test
	void scenesAreSelectedClearedRenamedAndRemoved() {
		show.selectItem(5);
		// Selecting scene 5 sends 5 to l:4096 and 6 twice to d:265.
		assertArrayEquals(new byte[] {0, 5}, last("l:4096"));
		assertArrayEquals(new byte[] {0, 6, 0, 6}, last("d:265"));
		show.clearItem(show.getItem(3));
		assertArrayEquals(new byte[] {0, 3}, last("d:261"));
		show.setItemName(show.getItem(2), "Intro");
		// The new name follows the scene number and ends with a zero byte.
		assertArrayEquals(new byte[] {0, 2, 'I', 'n', 't', 'r', 'o', 0}, last("l:267"));
		show.removeItemAt(7);
		assertArrayEquals(new byte[] {0, 7}, last("d:259"));
	}

	@Test
	void settingsMessagesNameScenesInTurnAndResetRestarts() {
		router.receive(message("l:2", settings("Verse", false, true)));
		router.receive(message("l:2", settings("Chorus", false, false)));
		// The Reset Settings name restarts the numbering, so it takes scene 0 and Bridge takes 1.
		// The 100-byte message names nothing, which leaves scene 2 null.
		router.receive(message("l:2", settings("Reset Settings FOH", true, true)));
		router.receive(message("l:2", settings("Bridge", false, true)));
		router.receive(message("l:2", new byte[100]));
		assertEquals("Reset Settings FOH", name(0));
		assertEquals("Bridge", name(1));
		assertNull(name(2));
		// the preset link moves the numbering and asks the device for that scene's settings
		router.receive(message("l:4108", shorts(2, 40)));
		assertArrayEquals(new byte[] {0, 40}, last("l:260"));
		router.receive(message("l:2", settings("Outro", false, true)));
		assertEquals("Outro", name(40));
		// there is no scene 500
		router.receive(message("l:4108", shorts(2, 500)));
		// Value 500 is ignored, so the last l:260 request still carries 40.
		assertArrayEquals(new byte[] {0, 40}, last("l:260"));
	}

	@Test
	void resetOnARemoteRouterSendsNothing() {
		// create adds the same sent listener to this remote router, so an unchanged count means
		// reset sent nothing.
		ShowController remote = create(new Router(true));
		int before = sent.size();
		remote.reset();
		assertEquals(before, sent.size());
	}

	@Test
	void showStateSetsSelectionWithoutEchoAndModeChoosesView() {
		int before = sent.size();
		// The third short (9) sets the selected scene and the fourth (4) the active index, and
		// nothing is echoed back.
		router.receive(message("d:4097", shorts(8, 0, 0, 9, 4)));
		assertEquals(9, show.selectedScene.get());
		assertEquals(4, show.getActiveIndex().get());
		assertEquals(before, sent.size());
		router.receive(message("d:4096", shorts(2, 12)));
		assertEquals(12, show.getSelectedIndex().get());
		// Until mode 1 arrives on d:4098, the cue list is the active list. After it, the show
		// controller itself is.
		assertSame(show.getCueList(), show.getActiveCueList());
		router.receive(message("d:4098", shorts(2, 1)));
		assertSame(show, show.getActiveCueList());
	}

	int[] cueScenes() {
		CueList cues = (CueList) show.getCueList();
		int[] scenes = new int[cues.getItemCount()];
		for (int i = 0; i < scenes.length; i++) {
			// Cue numbers must run 1, 2, 3 in list order.
			assertEquals(i + 1, cues.cues.get(i).number);
			scenes[i] = cues.cues.get(i).scene.getIndex();
		}
		return scenes;
	}

	@Test
	void cueDataBuildsTheListAndEditsWriteItBackRenumbered() {
		CueList cues = (CueList) show.getCueList();
		router.receive(message("d:4099", shorts(1000, 4, 2, 7, 8)));
		// The second message replaces the list rather than appending to it, leaving 4, 2, 7.
		router.receive(message("d:4099", shorts(1000, 4, 2, 7)));
		assertArrayEquals(new int[] {4, 2, 7}, cueScenes());
		// insertCue(9, 0) places scene 9 after index 0. Every edit writes the whole renumbered
		// list to d:266 in the same 1000-byte form.
		cues.insertCue(9, 0);
		assertArrayEquals(new int[] {4, 9, 2, 7}, cueScenes());
		assertArrayEquals(shorts(1000, 4, 9, 2, 7), last("d:266"));
		// Moving index 3 to index 0 brings scene 7 to the front: 7, 4, 9, 2.
		cues.moveCue(3, 0);
		assertArrayEquals(shorts(1000, 7, 4, 9, 2), last("d:266"));
		cues.removeItemAt(1);
		assertArrayEquals(new int[] {7, 9, 2}, cueScenes());
		assertArrayEquals(shorts(1000, 7, 9, 2), last("d:266"));
		// the device's cue index selects the cue of that scene
		router.receive(message("d:4096", shorts(2, 2)));
		// In the list 7, 9, 2, scene 2 is at index 2.
		assertEquals(2, cues.getSelectedIndex().get());
	}
}

// Stand-in for a MIDI control surface (a device): keeps, in order, every message its connection sends it.
package blob.device;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MidiSurface extends Device {
	public final List<byte[]> received = new CopyOnWriteArrayList<>();

	public Connection<MidiSurface> connect(boolean ready) {
		return new Connection<>() {
			public boolean isReady() {
				return ready;
			}

			public void send(byte[] message) {
				received.add(message);
			}
		};
	}
}

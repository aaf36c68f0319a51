package blob.core;

import blob.connection.ConnectionInfo;
import blob.session.Session;

// an engine of a device model: connected over a session, it builds what the program shows of the mixer
public interface Engine<M> {
	M device();

	void connect(Session session, ConnectionInfo info);
}

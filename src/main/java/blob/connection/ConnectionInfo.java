package blob.connection;

import blob.device.DeviceInfo;

// how a session is connected: its options and the device it runs on
public final class ConnectionInfo {
	public final Options options;
	public final DeviceInfo device;

	public ConnectionInfo(boolean passive, DeviceInfo device) {
		this.options = new Options(passive);
		this.device = device;
	}

	public static final class Options {
		// a passive connection only listens
		public final boolean passive;

		Options(boolean passive) {
			this.passive = passive;
		}
	}
}

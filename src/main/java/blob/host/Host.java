package blob.host;

import blob.routing.Router;

// what a part of the program is run in: its router to the device
public interface Host<T> {
	/**
	 * Messages to the device go through this router.
	 */
	Router getRouter();
	boolean isOffline();
}

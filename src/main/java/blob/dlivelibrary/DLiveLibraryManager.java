/*
 * A library manager rooted at the given path that also keeps the mixer engine it serves.
 */
package blob.dlivelibrary;

import blob.library.LibraryManager;
import blob.mixer.MixerEngine;

public final class DLiveLibraryManager extends LibraryManager {
	public final MixerEngine engine;

	public DLiveLibraryManager(MixerEngine engine, String root) {
		super(root);
		this.engine = engine;
	}
}

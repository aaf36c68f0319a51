package blob.dlivedevice;

import blob.mixer.MixerEngine;
import blob.stagebox.StageBoxManager;
import blob.status.StatusModel;

// the dLive's status, from its engine and channel store
public final class DLiveStatusModel extends StatusModel {
	public final MixerEngine engine;
	public final StageBoxManager store;

	public DLiveStatusModel(MixerEngine engine, StageBoxManager store) {
		this.engine = engine;
		this.store = store;
	}
}

package blob.dlivesync;

import blob.mixer.MixerEngine;
import blob.routing.Router;
import blob.stagebox.ChannelIdMapper;
import blob.state.MixerState;
import blob.syncable.Syncable;

// asks the dLive for its channel map, which the control handler hears
public final class DLiveChannelSync implements Syncable {
	private final ChannelIdMapper mapper;
	private final Router output;

	public DLiveChannelSync(MixerState<?> state, ChannelIdMapper mapper, Router output, MixerEngine engine) {
		this.mapper = mapper;
		this.output = output;
	}

	@Override
	public void sync() {
		output.send(mapper.address(mapper.getMapperId()), null);
	}
}

package blob.state;

import blob.binding.Value;
import blob.channels.Channel;
import blob.host.Host;
import blob.mapping.ChannelMapper;
import blob.routing.Router;
import blob.routing.ChannelRange;

import java.util.HashMap;
import java.util.Map;

/** What the program knows of the mixer: its channels, their ranges, its properties and services. */
public class MixerState<T> implements Host<T> {
	public final Map<String, Object> properties = new HashMap<>();
	public final Routing routing = new Routing();
	public final Services services = new Services();
	public Channel[] channels;
	// the engine's channel id map, and its router to the mixer (none: offline)
	public ChannelMapper channelMap;
	public Router router;
	/** Told when the mixer's channel names change. */
	public final Value<Object> names = new Value<>();

	public MixerState(Channel[] channels) {
		this.channels = channels;
	}

	public ChannelMapper getChannelMap() {
		return channelMap;
	}

	@Override
	public Router getRouter() {
		return router;
	}

	@Override
	public boolean isOffline() {
		return router == null;
	}

	public static final class Routing {
		public ChannelRange inputs, mixes, matrices, mains;
	}

	public static final class Services {
		private final Map<Class<?>, Object> map = new HashMap<>();

		public <S> void put(Class<S> type, S service) {
			map.put(type, service);
		}

		public <S> S get(Class<S> type) {
			return type.cast(map.get(type));
		}
	}
}

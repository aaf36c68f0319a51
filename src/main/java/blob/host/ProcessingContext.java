package blob.host;

import blob.fxengine.FxEngine;
import blob.routing.Router;

import java.util.HashMap;
import java.util.Map;

// what the FX devices run in: the engine's services, value formats and graph of nodes
public abstract class ProcessingContext extends FxEngine {
	public final Services services = new Services();
	public final Map<String, blob.display.ValueFormat> formats = new HashMap<>();

	public Router graph() {
		return router;
	}

	public static final class Services {
		private final Map<Class<?>, Object> map = new HashMap<>();

		// under its class and each superclass it has not yet been given
		public void register(Object service) {
			for (Class<?> c = service.getClass(); c != Object.class; c = c.getSuperclass())
				map.putIfAbsent(c, service);
		}

		public <S> void put(Class<S> type, S service) {
			map.put(type, service);
		}

		public <S> S get(Class<S> type) {
			return type.cast(map.get(type));
		}

		// the service kept under key, if it is a type
		public <S> S getFor(Class<?> key, Class<S> type) {
			Object service = map.get(key);
			return type.isInstance(service) ? type.cast(service) : null;
		}
	}
}

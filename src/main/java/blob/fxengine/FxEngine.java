package blob.fxengine;

import blob.fxparams.FxChorusParams;
import blob.mixer.Mixer;
import blob.routing.Router;

// the engine's router to the mixer and the parameters it keeps there
public abstract class FxEngine extends Mixer<Object> {
	protected final Router router = new Router(false);
	public final FxChorusParams params = new FxChorusParams(router);
}

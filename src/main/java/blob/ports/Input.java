package blob.ports;

import blob.app.Context;
import blob.binding.Value;
import blob.patchbay.Network;
import blob.store.Registry;

/** A channel input, patched from a source group (its chain id) and a port number in it; 0 = none. */
public class Input implements Network {
	private final String title;
	private final Value<Integer> group, port;

	public Input(Context<?> ctx, String prefix, String title) {
		this.title = title;
		Registry reg = ctx.registry();
		reg.register(group = ctx.params.integer(prefix + ".grp", 0));
		reg.register(port = ctx.params.integer(prefix + ".in", 0));
	}

	public Network routing() {
		return this;
	}

	@Override
	public Value<Integer> getGroupParam() {
		return group;
	}

	@Override
	public Value<Integer> getInputParam() {
		return port;
	}

	@Override
	public String getTitle() {
		return title;
	}
}

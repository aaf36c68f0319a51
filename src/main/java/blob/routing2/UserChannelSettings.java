/*
 * Holds one user signal's extra stored settings under "<prefix>.user": pickup point PRE or POST,
 * L, R or L+R, a group label chosen from the list Routing passes in, and an input number. As a
 * Network it exposes the group and input values, plus the owning channel's current name as its
 * title, so the pair can select a port from userItems.
 */
package blob.routing2;

import blob.app.Context;
import blob.attrs.ChannelKeys;
import blob.info.Descriptor;
import blob.node.Element;
import blob.node.Property;
import blob.patchbay.Network;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.rule.Rule;
import blob.store.Registry;

public final class UserChannelSettings extends Element implements Network {

	public static final Property<Integer> LR_MODE = Property.named("lrMode");

	protected final blob.binding.Value<Integer> inputParam;
	protected final blob.binding.Value<Integer> groupParam;
	public final RouteContext<Port> userItems;
	private final Channel owner;

	public UserChannelSettings(Context<?> ctx, String prefix, Channel owner,
			RouteContext<Port> userItems, String[] labels) {
		this.userItems = userItems;
		this.owner = owner;

		Registry reg = ctx.registry();
		blob.binding.Value tap = ctx.params.text(prefix + ".user.tap", "PRE", new Rule[0]);
		reg.register(tap);
		// Each choice wraps its registered text value; the descriptor is looked up by name only
		// when the lambda is invoked.
		blob.param.ChoiceParam p = new blob.param.ChoiceParam(tap, new String[] { "PRE", "POST" }, () -> ctx.descriptors.get("usrTap"));
		bind(ChannelKeys.Signal.TAP, p);

		blob.binding.Value lr = ctx.params.text(prefix + ".user.lr", "L", new Rule[0]);
		reg.register(lr);
		p = new blob.param.ChoiceParam(lr, new String[] { "L", "R", "L+R" }, () -> ctx.descriptors.get("usrLrMode"));
		bind(LR_MODE, p);

		blob.binding.Value grp = ctx.params.text(prefix + ".user.grp", "OFF", new Rule[0]);
		reg.register(grp);
		// labels must contain "OFF", the stored default; both lists Routing passes start with it.
		p = new blob.param.ChoiceParam(grp, labels, (Descriptor) null);
		groupParam = p;
		bind(ChannelKeys.User.GROUP, p).collapse();

		blob.binding.Value source = ctx.params.integer(prefix + ".user.in", 0);
		reg.register(source);
		inputParam = source;
		bind(ChannelKeys.User.INPUT, source).collapse();
	}

	@Override
	public final blob.binding.Value<Integer> getInputParam() {
		return inputParam;
	}
	@Override
	public final blob.binding.Value<Integer> getGroupParam() {
		return groupParam;
	}
	@Override
	public final String getTitle() {
		return owner.getNameParam().get();
	}
}

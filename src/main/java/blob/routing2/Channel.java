/*
 * Models one routable input channel and registers its stored settings. Name, colour, icon and
 * polarity are always created; mute and a mono/stereo/M-S mode are created only when asked, and a
 * user-signal settings child is added when a source tree is supplied. Each setting is a value
 * created under a key prefix, registered, then bound to the port. getDisplayName joins the names
 * of paired channels once Routing has set the group list.
 */
package blob.routing2;

import blob.app.Context;
import blob.attrs.ChannelKeys;
import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.console.ConsoleContext;
import blob.info.Descriptor;
import blob.meter.Meter;
import blob.naming.NameRules;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.rule.Rule;
import blob.store.Registry;
import blob.tree.Node;

import java.util.List;

public class Channel extends Port {

	/**
	 * Display names for the three mode choices. The first, "M", is the stored default, and
	 * getDisplayName treats any nonzero selection as a linked pair.
	 */
	private static final String MODE_NAMES[] = { "M", "ST", "M/S" };

	public final String ioId;
	public UserChannelSettings userControl;
	/**
	 * Shared items list of the route group this channel sits in, assigned by Routing when the
	 * group is built; getDisplayName indexes it by channel number to find the partner.
	 */
	List<Channel> group;

	private blob.binding.Value<Integer> modeSelector;

	public Channel(ConsoleContext ctx, String ioId, String title,
			int channel, ChannelSlot slot, boolean hasMode, boolean hasMute) {
		this(ctx, ioId, title, channel, slot, hasMode, hasMute, null, null);
	}
	public Channel(Context ctx, String ioId, String title,
			int channel, ChannelSlot slot, boolean hasMode, boolean hasMute,
			RouteContext<Port> userSources, String labels[]) {
		super(channel + 1);
		this.ioId = ioId;
		this.slot = slot;
		setName(title + " " + blob.util.Numbers.toText(channel + 1));

		Registry reg = ctx.registry();
		// Every parameter key hangs off this 1-based prefix, e.g. ioId "AUX" with channel 0 gives
		// "io.in.AUX.1.mute".
		String prefix = "io.in." + ioId + "." + (channel + 1);

		if(userSources != null) {
			userControl = new UserChannelSettings(ctx, prefix, this, userSources, labels);
			Node node = userControl.getNode();
			node.tag = "usr";
			node.refresh();
			addChild(userControl, false);
		}

		if(hasMute) {
			blob.binding.Value mute = ctx.params.flag(prefix + ".mute", false);
			setMuteParam(mute);
			reg.register(mute);
		}

		blob.binding.Value name = ctx.params.text(prefix + ".name", "", NameRules.CHANNEL_NAME);
		setNameParam(name);
		reg.register(name);

		blob.binding.Value colorCode = ctx.params.indexed(prefix + ".col", 1, ctx.descriptors::color);
		setColorParam(colorCode);
		reg.register(colorCode);

		blob.binding.Value icon = ctx.params.indexed(prefix + ".icon", 0, ctx.descriptors::icon);
		reg.register(icon);
		setIcon(new blob.param.IconParam(icon));

		blob.binding.Value reverse = ctx.params.flag(prefix + ".pol", false);
		reg.register(reverse);
		bind(ChannelKeys.Input.POLARITY, reverse);

		if(hasMode) {
			blob.binding.Value mode = ctx.params.text(prefix + ".mode", MODE_NAMES[0], new Rule[0]);
			reg.register(mode);
			modeSelector = new blob.param.ChoiceParam(mode, MODE_NAMES, Channel::createModeOptions);
			bind(ChannelKeys.MODE, modeSelector).refresh();
		}

		meter = new Meter();
		meter.setFloor(-120.0F);
	}

	@Override
	public final String getDisplayName() {
		// linked pairs show both channel names
		if(group != null && modeSelector != null && modeSelector.get() != 0) {
			// Numbers pair as (1,2), (3,4). Number 4 reads index 2, which holds number 3, and
			// shows "label3/own"; number 3 reads index 3 (number 4) and shows "own/label4". This
			// relies on the group list being ordered by number from 1.
			if((number % 2) == 0) {
				Channel partner = group.get(number - 2);
				return partner.label + "/" + super.getDisplayName();
			} else {
				Channel partner = group.get(number);
				return super.getDisplayName() + "/" + partner.label;
			}
		}
		return super.getDisplayName();
	}

	private static Descriptor createModeOptions() {
		return new EnumParam(
			"Mode",
			new EnumOption[] {
				new EnumOption("Mono", 0, 0),
				new EnumOption("Stereo", 1, 1),
				new EnumOption("M/S", 2, 2)
			});
	}
}

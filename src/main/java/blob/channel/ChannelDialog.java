package blob.channel;

import blob.channels.Channel;
import blob.console.ConsoleDescriptor;
import blob.context.UiContext;
import blob.controlwidgets.ButtonWidget;
import blob.controlwidgets.FaderWidget;
import blob.controlwidgets.KnobWidget;
import blob.elements.Element;
import blob.fx.FxViewFactory;
import blob.options.Option;
import blob.state.MixerState;
import blob.view.View;

/** A channel's panel opened on one of its views: its controls (fader, knob, button) in the layouts the window's
 * descriptor gives them, and the views of the channel's gate and compressor for their types. */
public class ChannelDialog extends View {
	public final Channel channel;
	public final MixerState<?> state;
	public final int view;

	public ChannelDialog(UiContext context, Channel channel, MixerState<?> state, int view) {
		super(context);
		this.channel = channel;
		this.state = state;
		this.view = view;
		ConsoleDescriptor descriptor = context.descriptor;
		for (Element<?> control : new Element<?>[] { new FaderWidget(), new KnobWidget(), new ButtonWidget() })
			add(descriptor.createLayoutFactory().createLayout(control, context));
		addView(descriptor.createGateFactory(Option.of(channel.name, 0), 0));
		addView(descriptor.createCompressorFactory(Option.of(channel.name, channel.compressorType.get()), 0));
	}

	private void addView(FxViewFactory<? extends View> factory) {
		if (factory != null)
			add(factory.create(context));
	}

	public void open() {
		context.showDialog(this);
	}

	@Override
	public void layoutChildren() {
		flow(children, x, y, width);
	}
}

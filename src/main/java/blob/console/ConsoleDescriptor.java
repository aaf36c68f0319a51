/*
 * Describes a console type to the UI: subclasses supply its setup menu, menu entries, header,
 * input and output strips, panel launcher, layout factory, presets and main layout, each built
 * against a UiContext. The screen factory and protocol are fixed at construction. The three FX
 * factory methods return null unless overridden, so a subclass overrides only the slot kinds it
 * has views for.
 */
package blob.console;

import blob.actions.MenuAction;
import blob.context.UiContext;
import blob.elements.ElementRef;
import blob.fx.FxViewFactory;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;
import blob.header.HeaderView;
import blob.layout.MainLayout;
import blob.options.Option;
import blob.protocol.MixerProtocol;
import blob.screens.ScreenFactory;
import blob.setup.BaseSetupMenu;
import blob.state.MixerState;
import blob.strips.StripView;

/** What a console type shows: its screens, menus, FX views, strips and layouts. */
public abstract class ConsoleDescriptor {
	public final ScreenFactory screens;
	public final MixerProtocol protocol;

	protected ConsoleDescriptor(ScreenFactory screens, MixerProtocol protocol) {
		this.screens = screens;
		this.protocol = protocol;
	}

	public abstract BaseSetupMenu createSetupMenu(UiContext context);

	public abstract MenuAction[] menuEntries();

	// no view for a slot a console does not name
	public FxViewFactory<FxView<FxSlot>> createGateFactory(Option<String> options, int index) {
		return null;
	}

	public FxViewFactory<FxView<FxSlot>> createCompressorFactory(Option<String> options, int index) {
		return null;
	}

	/**
	 * Its arguments come in a different order from the gate and compressor factories: index first,
	 * then name, then options.
	 */
	public FxViewFactory<FxView<FxSlot>> createDuckerFactory(int index, String name, Option<String> options) {
		return null;
	}

	public abstract HeaderView createHeaderView(UiContext context);

	/**
	 * The input flag and generation go to the subclass unchanged; the main layout asks for the
	 * input strip with true and generation 0, and for the output strip with false and 0.
	 */
	public abstract StripView createInputStrip(UiContext context, boolean input, int generation);

	public abstract StripView createOutputStrip(UiContext context, boolean input, int generation);

	public abstract ChannelPanelLauncher createPanelLauncher();

	public abstract ControlLayoutFactory createLayoutFactory();

	/**
	 * The main layout calls this from its presets button with an ElementRef over null and ignores
	 * the returned flag.
	 */
	public abstract boolean openPresets(UiContext context, ElementRef dest, MixerState<?> state);

	public abstract MainLayout createMainLayout(UiContext context);
}

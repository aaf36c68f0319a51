/*
 * Describes this console model to ConsoleDescriptor by pairing a screen factory with a
 * MixerProtocol and supplying the setup menu, menu entries, header and strip views, channel dialog
 * launcher, control layout factory, preset dialog and main layout. Most of its logic chooses
 * effect view factories: gates and compressors at slot index 0 get local GateView or DynamicsView
 * factories, while listed compressor types map to dedicated views at any index. Each anonymous
 * factory's create builds a new view for the given context.
 */
package blob.mixer.ui;

import blob.actions.MenuAction;
import blob.console.ChannelPanelLauncher;
import blob.console.ConsoleDescriptor;
import blob.console.ControlLayoutFactory;
import blob.consoleui.ConsoleHeader;
import blob.consoleui.ConsoleMainLayout;
import blob.context.UiContext;
import blob.custom.CompStortionView;
import blob.custom.LimiterView;
import blob.custom.MightyView;
import blob.custom.OptoView;
import blob.dynamics.DynamicsView;
import blob.dynamics.GateView;
import blob.elements.ElementRef;
import blob.fx.FxViewFactory;
import blob.fx16.Fx16tView;
import blob.fx16.Fx16vuView;
import blob.fxcomp.BusCompView;
import blob.fxcomp.OptotronikView;
import blob.fxdata.FxSlot;
import blob.fxview.FxView;
import blob.header.HeaderView;
import blob.inputstrip.InputStripView;
import blob.layout.MainLayout;
import blob.mixer.bus.ConsoleSetupFactory;
import blob.navigation.Navigator;
import blob.options.Option;
import blob.outputstrip.OutputStripView;
import blob.presetdialog.PresetDialog;
import blob.presets.ChannelPresetStore;
import blob.storage.PresetStore;
import blob.presets.SceneStore;
import blob.protocol.MixerProtocol;
import blob.screens.ScreenFactory;
import blob.setup.BaseSetupMenu;
import blob.state.MixerState;
import blob.strips.StripView;

public class MixerDescriptor extends ConsoleDescriptor {

    /**
     * Uses ConsoleSetupFactory, so stage 101 opens the bus setup screen.
     */
    public MixerDescriptor(final Navigator navigator) {
        super(new ConsoleSetupFactory(navigator), new MixerProtocol());
    }

    /**
     * Lets a caller supply its own screen factory; the protocol stays MixerProtocol.
     */
    public MixerDescriptor(final ScreenFactory screens) {
        super(screens, new MixerProtocol());
    }

    @Override
    public BaseSetupMenu createSetupMenu(final UiContext context) {
        return new SetupMenu(context);
    }

    @Override
    public MenuAction[] menuEntries() {
        // Each entry pairs a stage id with a label and a key; 101 is the stage ConsoleSetupFactory
        // turns into ConsoleSetupScreen.
        return new MenuAction[] {
                new MenuAction(75, "General", "consoleSetup"),
                new MenuAction(101, "Mixer Config", "mixCfg"),
                new MenuAction(61, "Sig Gen", "osc"),
        };
    }

    @Override
    public FxViewFactory<FxView<FxSlot>> createGateFactory(final Option<String> options, final int index) {
        // Only slot index 0 gets the local GateView factory; other indices use the base
        // implementation.
        if (index != 0)
            return super.createGateFactory(options, index);

        return new FxViewFactory<FxView<FxSlot>>("gate", (byte) 0) {
            private GateView newView(final UiContext context) {
                return new GateView(context, options);
            }

            @Override
            public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
        };
    }

    @Override
    public FxViewFactory<FxView<FxSlot>> createCompressorFactory(final Option<String> options, final int index) {
        // Dispatch on options.type: types 4, 5, 6, 8, 9, 10, 11 and 21 return their dedicated view
        // at any index, 7 is handled as the ducker, and any other type falls through to the plain
        // compressor handling at the end.
        final int fx = options.type;

        if (fx == 6)
            return new FxViewFactory<FxView<FxSlot>>("ah_fx_opto_sm") {
                private OptoView newView(final UiContext context) {
                    return new OptoView(context);
                }

                @Override
                public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
            };

        if (fx == 4)
            return new FxViewFactory<FxView<FxSlot>>("ah_fx_16t_sm") {
                private Fx16tView newView(final UiContext context) {
                    return new Fx16tView(context);
                }

                @Override
                public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
            };

        if (fx == 5)
            return new FxViewFactory<FxView<FxSlot>>("ah_fx_16vu_sm") {
                private Fx16vuView newView(final UiContext context) {
                    return new Fx16vuView(context);
                }

                @Override
                public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
            };

        if (fx == 8)
            return new FxViewFactory<FxView<FxSlot>>("ah_fx_76limit_sm") {
                private LimiterView newView(final UiContext context) {
                    return new LimiterView(context);
                }

                @Override
                public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
            };

        if (fx == 7) {
            // For the ducker only index 0 gets a local DynamicsView; other indices go to the base
            // createDuckerFactory.
            if (index != 0)
                return super.createDuckerFactory(index, "ducker", options);

            return new FxViewFactory<FxView<FxSlot>>("ducker", (byte) 0) {
                private DynamicsView newView(final UiContext context) {
                    return new DynamicsView(context, options);
                }

                @Override
                public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
            };
        }

        if (fx == 9)
            return new FxViewFactory<FxView<FxSlot>>("ah_fx_mighty_sm") {
                private MightyView newView(final UiContext context) {
                    return new MightyView(context);
                }

                @Override
                public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
            };

        if (fx == 10)
            return new FxViewFactory<FxView<FxSlot>>("ah_fx_optotronik_sm") {
                private OptotronikView newView(final UiContext context) {
                    return new OptotronikView(context);
                }

                @Override
                public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
            };

        if (fx == 11)
            return new FxViewFactory<FxView<FxSlot>>("ah_fx_bus_sm") {
                private BusCompView newView(final UiContext context) {
                    return new BusCompView(context);
                }

                @Override
                public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
            };

        if (fx == 21)
            return new FxViewFactory<FxView<FxSlot>>("ah_fx_ah_comp_stortion_sm") {
                private CompStortionView newView(final UiContext context) {
                    return new CompStortionView(context);
                }

                @Override
                public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
            };

        // Reached for unlisted types: indices other than 0 use the base factory, and index 0 gets
        // a DynamicsView factory named "comp" built with the options.
        if (index != 0)
            return super.createCompressorFactory(options, index);

        return new FxViewFactory<FxView<FxSlot>>("comp", (byte) 0) {
            private DynamicsView newView(final UiContext context) {
                return new DynamicsView(context, options);
            }

            @Override
            public final FxView<FxSlot> create(final UiContext context) { return newView(context); }
        };
    }

    @Override
    public HeaderView createHeaderView(final UiContext context) {
        return new ConsoleHeader(context);
    }

    @Override
    public StripView createInputStrip(final UiContext context, final boolean input, final int generation) {
        return new InputStripView(context, input);
    }

    @Override
    public StripView createOutputStrip(final UiContext context, final boolean input, final int generation) {
        return new OutputStripView(context, input);
    }

    @Override
    public ChannelPanelLauncher createPanelLauncher() {
        return new PanelLauncher();
    }

    @Override
    public ControlLayoutFactory createLayoutFactory() {
        return new LayoutFactory();
    }

    @Override
    public boolean openPresets(final UiContext context, final ElementRef dest, final MixerState<?> state) {
        // Both stores come from the state's service registry; the channel preset store is looked
        // up under ChannelPresetStore but held as a PresetStore.
        final SceneStore scenes = state.services.get(SceneStore.class);
        final PresetStore channelPresets = state.services.get(ChannelPresetStore.class);

        final PresetDialog dialog = new PresetDialog(context, dest.getTarget(), scenes, channelPresets);

        // The method returns true whenever the dialog has been shown.
        dialog.show();

        return true;
    }

    @Override
    public MainLayout createMainLayout(final UiContext context) {
        return new ConsoleMainLayout(context);
    }
}

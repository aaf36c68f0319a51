/*
 * Builds the mixer configuration screen: a bus-count form and a grid of link toggles for channel
 * strips. ConsoleSetupScreen.build creates BusConfigPanel and calls applyState with the mixer
 * state. applyState wraps the BusConfig counts and link masks in ObservableValues, binds the two
 * dropdowns and builds one ChannelGroup per routing range. Each ChannelGroup turns consecutive
 * bits of a mask into BitFlag properties, and a posted UiTask hands the groups to
 * StereoConfigPanel, whose ChannelListPanel makes a Section per group and a strip per link. The
 * two Apply buttons commit the pending values: one for the counts, one for both link masks.
 */
package blob.mixer.bus;

import blob.base.ClickListener;
import blob.ui.Metrics;
import blob.binding.Property;
import blob.busconfig.BusConfig;
import blob.channels.Channel;
import blob.containers.TitledGroup;
import blob.context.UiContext;
import blob.controls.Button;
import blob.controls.ChannelBadge;
import blob.decor.Divider;
import blob.flow.BorderLayout;
import blob.flow.CenteredCell;
import blob.flow.ColumnLayout;
import blob.flow.LinearLayout;
import blob.flow.RowLayout;
import blob.geometry.LayoutNode;
import blob.grid.FlowGrid;
import blob.grid.Grid;
import blob.labels.TitleLabel;
import blob.navigation.Navigator;
import blob.options.Option;
import blob.panel.BasePanel;
import blob.pickers.Dropdown;
import blob.routing.ChannelRange;
import blob.screens.BaseScreen;
import blob.section.Section;
import blob.state.MixerState;
import blob.tasks.UiTask;
import blob.values.BitFlag;
import blob.values.Derived;
import blob.values.ObservableValue;
import blob.view.View;
import blob.widgets.CompositeView;
import blob.widgets.ConnectionView;
import blob.widgets.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConsoleSetupScreen extends BaseScreen {

    private BusConfigPanel busPanel;

    static final class BusConfigPanel extends BasePanel {
        private final TitledGroup busConfig = new TitledGroup(context, "Bus Config");
        private final Dropdown groupCount = new Dropdown(context, "Group Count");
        private final Dropdown mixCount = new Dropdown(context, "Mix Count");
        private final StereoConfigPanel stereoConfig;

        /**
         * Link masks created in applyState; they stay null until then, so the stereo Apply handler
         * needs applyState to have run before it is clicked.
         */
        ObservableValue<Long> inputLinks;
        ObservableValue<Long> busLinks;
        /**
         * Bus counts shared by both dropdowns and committed by the bus Apply button; null until
         * applyState runs.
         */
        private ObservableValue<Integer> busCounts;

        public BusConfigPanel(final UiContext context) {
            super(context);

            // The stereo Apply button commits both link masks together, so toggles in the input
            // section and in the bus sections are sent by one click.
            stereoConfig = new StereoConfigPanel(context, "Stereo Config", "Stereo", w -> {
                inputLinks.commit(this);
                busLinks.commit(this);
            });

            final ConnectionView connectionView = new ConnectionView(context);
            subscriptions.add(connectionView.model.source.subscribe());

            busConfig.add(groupCount);

            busConfig.add(mixCount);

            final Button applyButton = new Button(context, "Apply");

            busConfig.add(applyButton);

            add(stereoConfig);
            add(busConfig);

            // Only busCounts is committed here; link toggle changes wait for the stereo Apply
            // button.
            applyButton.onClick = v -> {
                busCounts.commit(this);
            };
        }

        /**
         * Must run before either Apply button is used, since it creates every ObservableValue the
         * click handlers commit. Reads the BusConfig stored under the "bc" key of the state's
         * properties.
         */
        public final void applyState(final MixerState<?> state) {
            final BusConfig config = (BusConfig) state.properties.get("bc");
            busCounts = new ObservableValue<>(config.busCounts);
            // Thirteen choices for counts 0 to 12; the label is singular only for 1, giving "0
            // Groups", "1 Group", "2 Groups" and "1 Mix", "2 Mixes".
            final Option[] groupNames = new Option[13];
            final Option[] mixNames = new Option[groupNames.length];

            for (int i = 0; i < groupNames.length; i++) {
                groupNames[i] = Option.of(String.valueOf(i) + " Group" + (i == 1 ? "" : "s"));
                mixNames[i] = Option.of(String.valueOf(i) + " Mix" + (i == 1 ? "" : "es"));
            }

            groupCount.bind(busCounts, groupNames);
            // Both dropdowns bind the same busCounts value; the mix dropdown reads it through
            // Derived.Shifted with 12, so one committed value holds both selections.
            mixCount.bind(new Derived.Shifted(12, busCounts), mixNames);
            inputLinks = new ObservableValue<>(config.inputLinks);

            final List<ChannelGroup> list = new ArrayList<>();

            // Inputs get their own counter starting at zero, so input link bits begin at bit 0 of
            // inputLinks, one bit per stereo pair.
            list.add(new ChannelGroup(state.routing.inputs, inputLinks, new AtomicInteger(0), true));

            // One counter is shared by the mix, matrix and main groups, so their bits follow one
            // another in busLinks without overlap: with 16 mixes and 8 matrices, mixes take bits 0
            // to 15, matrices 16 to 23 and mains start at 24. Reordering the adds below moves each
            // group's bits.
            final AtomicInteger counter = new AtomicInteger(0);

            busLinks = new ObservableValue<>(config.busLinks);

            list.add(new ChannelGroup(state.routing.mixes, busLinks, counter, false));
            list.add(new ChannelGroup(state.routing.matrices, busLinks, counter, false));

            final ChannelRange mains = new ChannelRange(state.routing.mains);

            // Limits the mains group to three links, taking the three bits right after the
            // matrices.
            mains.count = 3;

            list.add(new ChannelGroup(mains, busLinks, counter, false));

            // Strip creation is posted as a UiTask instead of running inside applyState; the list
            // is complete before it is posted.
            new UiTask(() -> stereoConfig.setChannels(list, state)).post();
        }

        @Override
        public final void layout(final float x, final float y, final float width, final float height) {
            // The stereo config panel sits in the column header, with the bus form below it.
            final ColumnLayout column = new ColumnLayout(Metrics.spacing);

            column.header = stereoConfig;

            column.add(busConfig);

            column.build().place(x, y, width, height);
        }
    }

    public static final class StereoConfigPanel extends CompositeView {
        private final TitleLabel titleLabel;
        private final Divider titleDivider = new Divider(context);
        private final Button applyButton = new Button(context, "Apply");
        private final Divider listDivider = new Divider(context);
        private final ChannelListPanel channelList;

        public StereoConfigPanel(final UiContext context, final String title, final String groupTitle, final ClickListener applyHandler) {
            super(context);

            titleLabel = new TitleLabel(context, title);
            channelList = new ChannelListPanel(context, groupTitle);
            applyButton.onClick = applyHandler;

            add(titleDivider);
            add(titleLabel);
            add(applyButton);
            add(listDivider);
            add(channelList);
        }

        public final void setChannels(final List<ChannelGroup> groups, final MixerState<?> state) {
            channelList.populate(groups, state);
        }

        @Override
        public final void layoutChildren() {
            final ColumnLayout column = new ColumnLayout(Metrics.spacing);

            // The channel list is the body under a divider, with no top view.
            final BorderLayout border = new BorderLayout(null, listDivider, channelList);

            border.separatorStyle = 1;
            border.bodyPadding = 2;

            column.header = border.build();

            final LinearLayout row = new RowLayout(0, Metrics.spacing);

            row.add(new CenteredCell(applyButton));

            column.addFooter(row.build());

            // Title on top, divider under it, then the list and the centered Apply button filling
            // the rest of the bounds.
            new BorderLayout(titleLabel, titleDivider, column.build()).build().place(x, y, width, height);
        }
    }

    public static final class ChannelListPanel extends ListView<View> {
        private final Grid channelGrid = new FlowGrid(context);
        private final List<View> channelItems = new ArrayList<>();
        private final String title;

        public ChannelListPanel(final UiContext context, final String title) {
            super(context);

            this.title = title;

            add(channelGrid);
        }

        /**
         * Appends to channelItems and the grid without clearing them, so each call adds another
         * full set of sections. Each section header is registered in the grid before its strips.
         */
        public final void populate(final List<ChannelGroup> groups, final MixerState<?> state) {
            for (final ChannelGroup group : groups) {
                final Section section = new Section(context, group.channel.name, false);

                section.indent = Metrics.spacing * 4f;

                channelItems.add(section);
                channelGrid.register(section.headerView);

                // One strip per link, so a stereo group gets one strip per channel pair.
                for (int index = 0; index < group.links.size(); index++) {
                    final ChannelStrip panel;

                    if (group.stereo)
                        panel = new StereoChannelStrip(context, title);
                    else
                        panel = new ChannelStrip(context, title);

                    // Binding decides visibility: a ChannelStrip on a disabled channel hides
                    // itself and is then left out of both the section and the grid.
                    panel.bindChannel(group.channel, index, state, group.links.get(index));

                    if (panel.isVisible()) {
                        section.add(panel);
                        channelGrid.register(panel);
                    }
                }
            }
        }

        @Override
        public final void layoutChildren() {
            // Stacks sections top to bottom; each gets the full width and an effectively unbounded
            // height so it can report its natural size, and the next starts below that height plus
            // one spacing.
            float rowY = y;

            for (final View item : channelItems) {
                item.setBounds(x, rowY, width, 2.1474836E09F);

                rowY += item.getMeasuredSize().height + Metrics.spacing;
            }

            // The grid covers the whole panel, over the same area the sections fill.
            channelGrid.setBounds(x, y, width, height);
        }
    }

    public static class ChannelStrip extends CompositeView {
        final ChannelBadge gain = new ChannelBadge(context);
        final Button label;

        public ChannelStrip(final UiContext context, final String title) {
            super(context);

            label = new Button(context, title);

            add(gain);
            add(label);
        }

        /**
         * Uses the link index directly, reading the channel at channel.start + offset. Returns
         * early without binding when that channel is disabled, leaving the strip hidden.
         */
        public void bindChannel(final ChannelRange channel, final int offset, final MixerState<?> state, final Property<Boolean> tieRule) {
            final Channel gainChannel = state.channels[channel.start + offset];

            if (!gainChannel.isEnabled()) {
                setVisible(false);
                return;
            }

            gain.setChannel(gainChannel);
            // The label's selected state is bound to this link's flag.
            label.bindSelected(tieRule);
        }

        @Override
        public LayoutNode buildLayout() {
            gain.setWidth(Metrics.unitSize * 0.5f);

            final LinearLayout row = new RowLayout(0, Metrics.spacing);

            row.add(gain);
            row.add(label);

            return row.build();
        }
    }

    public static final class StereoChannelStrip extends ChannelStrip {
        private final ChannelBadge rightGain = new ChannelBadge(context);

        public StereoChannelStrip(final UiContext context, final String title) {
            super(context, title);

            add(rightGain);
        }

        @Override
        public final void bindChannel(final ChannelRange channel, final int offset, final MixerState<?> state, final Property<Boolean> tieRule) {
            final Channel leftGain = state.channels[channel.start + (offset << 1)];
            final Channel rightGain = state.channels[channel.start + (offset << 1) + 1];

            gain.setChannel(leftGain);
            this.rightGain.setChannel(rightGain);

            label.bindSelected(tieRule);
        }

        @Override
        public final LayoutNode buildLayout() {
            gain.setWidth(Metrics.unitSize * 0.5f);
            rightGain.setWidth(Metrics.unitSize * 0.5f);

            // Tighter spacing keeps the left and right badges close together.
            final LinearLayout row = new RowLayout(0, Metrics.tightSpacing);

            row.add(gain);
            row.add(rightGain);
            row.add(label);

            return row.build();
        }
    }

    /**
     * A routing range with one boolean property per link, and whether its links stand for channel
     * pairs.
     */
    public static final class ChannelGroup {
        public final ChannelRange channel;
        public final List<Property<Boolean>> links;
        public final boolean stereo;

        /**
         * Takes a prepared link list and always treats the group as stereo.
         */
        public ChannelGroup(final ChannelRange channel, final List<Property<Boolean>> links) {
            this.channel = channel;
            this.links = links;

            stereo = true;
        }

        /**
         * Creates one BitFlag per link, taking the next bit from offset each time; offset ends
         * past all of them, so the next group sharing it continues where this one stops.
         */
        public ChannelGroup(final ChannelRange channel, final ObservableValue linkMask, final AtomicInteger offset, final boolean stereo) {
            this.channel = channel;

            this.stereo = stereo;

            this.links = new ArrayList<>();

            // each link takes the next bit of the shared mask
            for (int index = 0; index < channelCount(); index++) {
                // Bits past 63 wrap, since Java masks a long shift distance to six bits: offset 64
                // gives mask 1L again.
                final int currentOffset = offset.getAndIncrement();

                links.add(new BitFlag(linkMask, 1L << currentOffset));
            }
        }

        // stereo groups link channel pairs
        private int channelCount() {
            // Integer division: a stereo range of 5 channels gives 2 links, leaving the last
            // channel without one.
            return stereo ? channel.count / 2 : channel.count;
        }
    }

    public ConsoleSetupScreen(final Navigator navigator) {
        // 101 is the stage ConsoleSetupFactory maps to this screen and the id of the Mixer Config
        // menu entry.
        super(navigator, 101);
    }

    @Override
    public final void build() {
        screenContext.setTitle("Console Setup");
        screenContext.setSubtitle("Mixer Config");

        busPanel = new BusConfigPanel(screenContext);

        // applyState runs before setContent, so the dropdown bindings and link masks exist when
        // the panel is shown.
        busPanel.applyState(mixerState);

        screenContext.setContent(busPanel);
    }

    @Override
    public final void onClose() {
        // busPanel is only set by build, so a screen closed before building has nothing to close.
        if (busPanel != null)
            busPanel.close();
    }
}

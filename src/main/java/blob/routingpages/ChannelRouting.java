/*
 * Sends the main or alternative input of one of the first mainCount + auxCount slots to a port of
 * a route chain, and registers the chosen chain with the control mapper. The page passes its
 * channelIndex to the panel as routeSelect and its sourceIndex as channelSelect, so both classes
 * work on the same two bindings. A port pick from any source but the panel flows through
 * MainListener into applyRoute, which writes chain id and port number into the slot's input
 * network. syncSelection reads those values back to move or clear the highlight. The panel tags
 * its own writes with itself as source, and MainListener skips them.
 */
package blob.routingpages;

import blob.chooser.SlotChooser;
import blob.chooser.SlotLabelProvider;
import blob.binding.Binding;
import blob.data.DataListener;
import blob.layout.BorderLayout;
import blob.layout.FillLayout;
import blob.layout.GridLayout;
import blob.layout.LayoutBuilder;
import blob.layout.RowLayout;
import blob.layout.SplitLayout;
import blob.layout.WeightLayout;
import blob.midi.ControlMapper;
import blob.mixer.MixerModule;
import blob.patchbay.Chain;
import blob.patchbay.Network;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.pages.ToolPage;
import blob.panel.Panel;
import blob.ports.Input;
import blob.project.Project;
import blob.routed.RoutedValue;
import blob.routing2.Routing;
import blob.screen.Screen;
import blob.routingpanels.SignalGroup;
import blob.slots.Options;
import blob.style.Spacing;
import blob.text.FormattedValue;
import blob.toggle.Toggle;
import blob.ui.Context;
import blob.binding.Value;
import blob.widgets.Divider;

import java.util.Arrays;
import java.util.List;

/**
 * Routes the main or alternative input of a slot to a channel and port.
 */
public final class ChannelRouting extends ToolPage implements DataListener
{
    /**
     * channelIndex picks the route chain (the panel's routeSelect) and sourceIndex the port inside
     * it (the panel's channelSelect); both start at 0.
     */
    private final Binding<Integer> channelIndex, sourceIndex;
    
    /**
     * Channel index currently registered with the control mapper, or -1 before the first
     * selection; close and selectChannel unregister it.
     */
    private int selectedChannel = -1;
    private RouteContext<Port> routes;
    
    /**
     * Built on the first open and dropped on close, so each open after a close gets a fresh panel
     * with fresh listeners.
     */
    private ChannelRoutingPanel panel;
    
    
    public ChannelRouting(Screen screen)
    {
        super(screen, 109);
        
        channelIndex = Value.of(Integer.valueOf(0));
        sourceIndex = Value.of(Integer.valueOf(0));
        
        channelIndex.addListener(this);
    }
    
    
    @Override
    public final void open()
    {
        window.setTitle("Routing");
        window.setSubtitle("Channels");
        
        // Looked up again on every open, so the panel is bound to the routing module's current
        // root list.
        routes = ((Routing) project.modules.find("routing")).rootList;
        
        if (panel == null) {
            panel = new ChannelRoutingPanel(window, routes, project);
        }
        
        panel.bind(routes, channelIndex, sourceIndex);
        // Nothing here changes channelIndex, so selectChannel is called directly to register the
        // current chain with the control mapper.
        selectChannel(channelIndex.get());
        window.setContent(panel);
    }
    
    @Override
    public final void close()
    {
        // With root null the page returns at once, leaving the registration and the panel as they
        // are.
        if (root == null) {
            return;
        }
        
        ControlMapper control = project.engine().controls();
        
        // Only a registered channel is released; -1 means none was selected yet.
        if (selectedChannel != -1) {
            control.unregister(0, selectedChannel);
        }
        
        if (panel != null) {
            // Disposing removes the panel's listeners from the page's bindings, and nulling it
            // makes the next open build a new panel.
            panel.dispose();
            panel = null;
        }
    }
    
    
    /**
     * Moves the control-mapper registration from the previous channel to this one; the old index
     * must be unregistered before selectedChannel is overwritten, since that field is its only
     * record. For example, going from 2 to 5 unregisters (0, 2) and registers (0, 5) with the id
     * of chain 5. The channel must index an existing chain in routes.
     */
    private void selectChannel(Integer channel)
    {
        ControlMapper control = project.engine().controls();
        
        if (selectedChannel != -1) {
            control.unregister(0, selectedChannel);
        }
        
        selectedChannel = channel;
        // Clears the port highlight with a null source; the panel's MainListener ignores -1, so
        // clearing never writes a route.
        sourceIndex.set(Integer.valueOf(-1), null);
        
        Chain chain = routes.groupAt(channel.intValue());
        
        control.register(0, channel.intValue(), chain.id);
    }
    
    
    /**
     * Fires when channelIndex changes, including when the panel sets it as routeSelect while
     * following the active slot, so the registration tracks that as well.
     */
    @Override
    public final void dataChanged(Object obj, Object src)
    {
        selectChannel((Integer) obj);
    }
    
    
    /**
     * Edits one slot's input route: the slot chooser writes the panel's own channelIndex (which
     * slot), routeSelect and channelSelect pick a chain and a port, and useAltInput chooses which
     * of the slot's two inputs is edited. A change of slot or input calls syncSelection, and a
     * port pick calls applyRoute.
     */
    public static final class ChannelRoutingPanel extends Panel implements DataListener
    {
        private RouteContext<Port> routeList;
        private final SignalGroup signalSource = new SignalGroup(context, "Signal source", false);
        private final ChannelRoutingSource source;
        
        /**
         * Position of the edited slot within routeSlots; this is separate from the page's
         * channelIndex and is written by the slot chooser.
         */
        private final Binding<Integer> channelIndex = Value.of(Integer.valueOf(0));
        /**
         * False edits input 0 and true edits input 1 of the slot's module.
         */
        private final Binding<Boolean> useAltInput = Value.of(Boolean.FALSE);
        private final Divider gainBar = new Divider(context);
        
        private final Toggle mainInput = new Toggle(context, "Main input");
        private final Toggle altInput = new Toggle(context, "Alt. input");
        
        private final Toggle followChannel = new Toggle(context, "Follow channel");
        /**
         * When true, syncSelection moves routeSelect and channelSelect to wherever the active slot
         * is routed; when false it only highlights the port if the shown route already matches.
         */
        private final Binding<Boolean> followToggle = Value.of(Boolean.TRUE);
        
        private final Toggle plusOne = new Toggle(context, "+1");
        /**
         * When true, applyRoute advances channelIndex to the next slot after writing a route.
         */
        private final Binding<Boolean> plusOneToggle = Value.of(Boolean.FALSE);
        
        /**
         * Set by bind and null until then, which dispose uses to tell whether listeners were
         * added.
         */
        private Binding<Integer> channelSelect, routeSelect;
        private final List<Options> routeSlots;
        
        private final MainListener mainListener = new MainListener();
        private final AltListener altListener = new AltListener();
        
        /**
         * Route index and port index where syncSelection last found the active slot; they keep
         * their values when no chain matches, and AltListener and the no-follow branch reuse them.
         */
        private int selectedRoute, selectedSlot;
        

        public ChannelRoutingPanel(Context context, RouteContext<Port> routeList, Project<?> spec)
        {
            super(context);
            
            // The sublist has exactly mainCount + auxCount entries, and the +1 bound in applyRoute
            // uses its size.
            routeSlots = Arrays.asList(spec.slots)
                .subList(0, spec.settings.channels.mainCount + spec.settings.channels.auxCount);
            
            source = new ChannelRoutingSource(context, routeSlots, routeList, useAltInput, spec);
            
            // Inverting mainInput against the same binding as altInput makes the pair act as one
            // switch: main shows on when useAltInput is false.
            mainInput.inverted = true;
            mainInput.bind(useAltInput);
            altInput.bind(useAltInput);
            
            source.setSelection(channelIndex);
            
            // Switching input or slot changes which route is shown, so both re-run syncSelection.
            useAltInput.addListener(new FollowListener());
            channelIndex.addListener(this);
            
            followChannel.bind(followToggle);
            plusOne.bind(plusOneToggle);
            add(followChannel);
            add(plusOne);
            
            add(gainBar);
            add(signalSource);
            add(source);
            add(mainInput);
            add(altInput);
        }
        
        
        /**
         * Attaches the page's bindings in the order (routes, routeSelect, channelSelect); the page
         * passes its channelIndex as routeSelect. The listeners added here stay on those
         * page-owned bindings until dispose removes them.
         */
        public final void bind(RouteContext<Port> routeList,
            Binding<Integer> routeSelect, Binding<Integer> channelSelect)
        {
            this.channelSelect = channelSelect;
            this.routeList = routeList;
            this.routeSelect = routeSelect;
            signalSource.setRoutes(routeList, routeSelect, channelSelect);
            
            routeSelect.addListener(altListener);
            channelSelect.addListener(mainListener);
        }
        
        
        @Override
        public final void dispose()
        {
            super.dispose();
            
            // channelSelect is only set by bind, so null means no listeners were added.
            if (channelSelect != null) {
                routeSelect.removeListener(altListener);
                channelSelect.removeListener(mainListener);
            }
        }
        
        
        /**
         * Three bands with weights 1.0, 0.35 and 1.0: the slot chooser with the main/alt toggles
         * and the gain bar at its bottom, then the follow and +1 toggles, then the route and port
         * groups.
         */
        @Override
        public final void layoutChildren()
        {
            LayoutBuilder layout;
            WeightLayout gridDef = new WeightLayout(1);
            BorderLayout gainPanel = new BorderLayout(Spacing.DEFAULT);
            
            layout = new GridLayout(2, Spacing.DEFAULT);
            layout.add(mainInput);
            layout.add(altInput);
            
            gainPanel.setBottom(new SplitLayout(new FillLayout(layout.build()).build(), gainBar).build());
            gainPanel.center = source;

            gridDef.add(gainPanel.build(), 1.0f);
            
            layout = new RowLayout(0, Spacing.DEFAULT);
            
            layout.add(followChannel);
            layout.add(plusOne);
            gridDef.add(layout.build(), 0.35f);
            
            gridDef.add(signalSource, 1.0f);
            
            gridDef.setBounds(x, y, width, height);
        }
        
        
        // Ports of the selected slot's alternative input when the alt toggle is set, else of its main input.
        private Network activeSlotPorts()
        {
            // channelIndex must lie within routeSlots, and with the alt toggle set the slot's
            // module needs at least two inputs.
            Input[] ports = routeSlots.get(channelIndex.get().intValue()).module.inputs;
            
            if (this.useAltInput.get().booleanValue()) {
                return ports[1].routing();
            } else {
                return ports[0].routing();
            }
        }
        
        /**
         * Writes the picked route into the active slot's input: the group parameter gets the
         * chain's id rather than its list position, and the input parameter gets the port's number
         * rather than its position, so syncSelection has to search to map them back.
         */
        private void applyRoute()
        {
            Network ports = activeSlotPorts();
            Binding slotSelect = ports.getGroupParam();
            Binding portSelect = ports.getInputParam();
            
            Chain chain = routeList.groupAt(routeSelect.get().intValue());
            Port port = chain.ports.get(channelSelect.get().intValue());
            
            slotSelect.set(Integer.valueOf(chain.id), this);
            portSelect.set(Integer.valueOf(port.number), this);
            
            int channel;
            
            // With +1 on, the panel steps to the next slot if one exists: with 8 slots, slot 6
            // moves to 7, while slot 7 stays because 8 < 8 fails. The step fires channelIndex's
            // listener, so syncSelection then shows the new slot's route.
            if (plusOneToggle.get().booleanValue() &&
                (channel = channelIndex.get().intValue()) + 1 < routeSlots.size()) {
                channelIndex.set(Integer.valueOf(channel + 1), this);
            }
        }
        
        /**
         * Maps the active input's stored chain id and port number back to list positions:
         * findChain gives the chain, the outer loop finds its index by identity, and the inner
         * loop finds the port whose number matches.
         */
        public final void syncSelection()
        {
            Network ports = activeSlotPorts();
            Binding routeDestIndex = ports.getGroupParam();
            Binding destSlotIndex = ports.getInputParam();
            
            Chain chain = routeList.findChain(((Integer) routeDestIndex.get()).intValue());
            boolean follow = followToggle.get().booleanValue();

            for (int route = 0; route < routeList.size(); route++) {
                if (routeList.groupAt(route) == chain) {
                    selectedRoute = route;
                    
                    // Written only when different; the set reaches the page's selectChannel and
                    // AltListener through routeSelect's listeners.
                    if (follow && routeSelect.get().intValue() != route) {
                        routeSelect.set(Integer.valueOf(route), this);
                    }
                    
                    for (int i = 0; i < chain.ports.size(); i++) {
                        if (chain.ports.get(i).number == ((Integer) destSlotIndex.get()).intValue()) {
                            selectedSlot = i;
                            
                            if (follow) {
                                // The panel as source keeps MainListener from applying the route
                                // it has just read.
                                channelSelect.set(Integer.valueOf(i), this);
                            }
                            
                            break;
                        }
                    }
                    
                    break;
                }
            }
            
            // Without follow the shown route stays where it was; its port is highlighted only when
            // that route is the one the slot uses, otherwise channelSelect becomes -1, which
            // MainListener ignores.
            if (!follow) {
                if (selectedRoute == routeSelect.get().intValue()) {
                    channelSelect.set(Integer.valueOf(selectedSlot), this);
                } else {
                    channelSelect.set(Integer.valueOf(-1), this);
                }
            }
        }
        
        
        @Override
        public final void dataChanged(Object obj, Object src)
        {
            syncSelection();
        }
        
        
        final class MainListener implements DataListener
        {
            private void onMainChange(Integer index, Object src)
            {
                // Only picks from other sources apply a route; -1 means no port is chosen, as set
                // by selectChannel or syncSelection.
                if (src != ChannelRoutingPanel.this && index.intValue() != -1) {
                    applyRoute();
                }
            }
            
            
            @Override
            public final void dataChanged(Object obj, Object src)
            {
                onMainChange((Integer) obj, src);
            }
        }
        
        
        final class FollowListener implements DataListener
        {
            private void onFollowChange()
            {
                // Switching between main and alternative input shows the other input's route.
                ChannelRoutingPanel.this.syncSelection();
            }
            
            
            @Override
            public final void dataChanged(Object obj, Object src)
            {
                onFollowChange();
            }
        }
        
        
        final class AltListener implements DataListener
        {
            private void onAltChange(Integer route)
            {
                // On returning to the route the active slot is connected to, its port is
                // highlighted again; the panel as source keeps MainListener from rewriting the
                // route.
                if (route.intValue() == selectedRoute) {
                    ChannelRoutingPanel.this.channelSelect.set(
                        Integer.valueOf(selectedSlot), ChannelRoutingPanel.this);
                }
            }
            
            
            @Override
            public final void dataChanged(Object obj, Object src)
            {
                onAltChange((Integer) obj);
            }
        }
    }
    
    
    /**
     * Label value for one slot that follows the route of its main or alternative input, depending
     * on the shared useAltInput binding. refreshPorts points the inherited portBinding and
     * chainBinding at that input's network, and a toggle change reloads them and fires a change so
     * listeners see the new input's route.
     */
    static final class ChannelRoutingItem extends RoutedValue
    {
        private final MixerModule slot;
        private final Binding<Boolean> useAltInput;
        private final ChangeListener followListener = new ChangeListener();
        
        
        public ChannelRoutingItem(RouteContext<Port> routeList,
            Options slot, Binding<Boolean> useAltInput)
        {
            super(routeList);

            // The cast requires the slot's module to be a MixerModule.
            this.slot = (MixerModule) slot.module;
            this.useAltInput = useAltInput;
            refreshPorts();
        }
        
        
        private void refreshPorts()
        {
            Input[] ports = slot.inputs;
            Input port = ports[useAltInput.get().booleanValue() ? 1 : 0];
            Network outputs = port.routing();
            this.portBinding = outputs.getInputParam();
            chainBinding = outputs.getGroupParam();
        }
        
        
        /**
         * Uses super.detach and super.attach rather than this class's overrides, so followListener
         * stays registered while it is itself running reload; the overrides would remove and
         * re-add it during notification. The first detach is skipped when portBinding is null.
         */
        final void reload()
        {
            if (portBinding != null) {
                super.detach();
            }
            
            refreshPorts();
            super.attach();
        }
        
        /**
         * Adds the useAltInput listener on top of the base attach; detach undoes both, so the two
         * calls must be paired.
         */
        @Override
        public final void attach()
        {
            super.attach();
            useAltInput.addListener(followListener);
        }
        
        @Override
        public final void detach()
        {
            super.detach();
            useAltInput.removeListener(followListener);
        }
        
        
        final class ChangeListener implements DataListener
        {
            /**
             * fireChanged passes on the source of the toggle change.
             */
            private void onFollowChange(Object extra)
            {
                reload();
                fireChanged(extra);
            }
            
            
            @Override
            public final void dataChanged(Object obj, Object src)
            {
                onFollowChange(src);
            }
        }
    }
    
    
    /**
     * Slot chooser over routeSlots with a divider, acting as its own label provider: each slot's
     * label shows its module type over a ChannelRoutingItem for its active input's route.
     */
    static final class ChannelRoutingSource extends Panel implements SlotLabelProvider
    {
        private final Divider outputBar = new Divider(context);
        private final SlotChooser sourceChooser;
        private final RouteContext<Port> routes;
        private final Binding<Boolean> useAltInput;
        
        
        public ChannelRoutingSource(Context context, List<Options> slots, RouteContext<Port> routes,
            Binding<Boolean> useAltInput, Project<?> spec)
        {
            super(context);
            
            this.routes = routes;
            this.useAltInput = useAltInput;
            
            sourceChooser = new SlotChooser(context, spec, slots, this, false);
            add(outputBar);
            add(sourceChooser);
        }
        
        
        /**
         * The chooser writes the panel's channelIndex, which triggers syncSelection.
         */
        final void setSelection(Binding<Integer> selection)
        {
            sourceChooser.bind(selection);
        }
        
        
        @Override
        public final void layoutChildren()
        {
            SplitLayout layout = new SplitLayout(
                new FillLayout(sourceChooser).build(),
                outputBar);
            layout.build().setBounds(x, y, width, height);
        }
        
        
        /**
         * Each call creates a new ChannelRoutingItem; the format puts the type label on the first
         * line and the route on the second.
         */
        @Override
        public final Value createLabel(Options slot, int idx)
        {
            return new FormattedValue("%s\n%s", slot.module.type.label(),
                new ChannelRoutingItem(routes, slot, useAltInput));
        }
    }
}

/*
 * Output setup page: picks an output chain and a port in it, and chooses which channel chain and
 * port feed that output port. The page owns outputSelect and channelSelect, registers their chains
 * with the control mapper through ChannelListener and OutputListener, and hands both bindings to
 * OutputPanel. The panel follows the selected OutputSelector, whose group and input parameters
 * hold one-based channel chain and port numbers. Changes the panel derives itself carry a null
 * source, which the route writer skips, while the writer tags its writes with itself, which the
 * route reader skips, so neither echoes the other.
 */
package blob.routingpages;

import blob.binding.Binding;
import blob.data.DataListener;
import blob.layout.WeightLayout;
import blob.midi.ControlMapper;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.PortSelection;
import blob.patchbay.RouteContext;
import blob.pages.ToolPage;
import blob.panel.Panel;
import blob.routing2.OutputSelector;
import blob.routing2.Routing;
import blob.screen.Screen;
import blob.routingpanels.OutputGroup;
import blob.routingpanels.SignalGroup;
import blob.ui.Context;
import blob.binding.Value;

public final class OutputRouting extends ToolPage
{
    /**
     * Page-owned selections of the output chain and the channel chain; both start at 0 and outlive
     * the panel, which listens to them until dispose.
     */
    private final Binding<Integer> channelSelect, outputSelect;
    private final ChannelListener channelListener = new ChannelListener();
    private final OutputListener outputListener = new OutputListener();
    
    private OutputPanel panel;
    /**
     * Set on each open; the two listeners read them when they register chains.
     */
    RouteContext<Port> outRoutes;
    RouteContext<Port> channelRoutes;
    
    /**
     * Indexes currently registered with the control mapper, -1 when none; channelIndex is
     * registered one higher, as ChannelListener shows.
     */
    int outputIndex = -1;
    int channelIndex = -1;
    
    
    public OutputRouting(Screen screen)
    {
        super(screen, 104);
        
        this.channelSelect = Value.of(Integer.valueOf(0));
        this.outputSelect = Value.of(Integer.valueOf(0));
        
        channelSelect.addListener(channelListener);
        outputSelect.addListener(outputListener);
    }
    
    
    @Override
    public final void open()
    {
        window.setTitle("Routing");
        window.setSubtitle("Output setup");
        
        Routing channelRouting = (Routing) project.modules.find("routing");
        blob.routing2.OutputRouting outputRouting = (blob.routing2.OutputRouting) project.modules.find("outRouting");
        
        if (panel == null) {
            panel = new OutputPanel(window, outputSelect, channelSelect);
        }
        
        outRoutes = outputRouting.outputs;
        // Rebuilt from the channel routing module on every open.
        channelRoutes = channelRouting.buildRouting(false);
        
        // bind fires outputIndex, which picks the selected OutputSelector before the direct calls
        // below.
        panel.bind(outputRouting.outputs, channelRoutes);
        window.setContent(panel);
        
        // Called directly because opening changes neither binding; this registers the current
        // chains. The calls must follow the assignments of outRoutes and channelRoutes, which they
        // read.
        channelListener.onChannelChange(channelSelect.get());
        outputListener.onOutputChange(outputSelect.get());
    }
    
    @Override
    public final void close()
    {
        // With root null the page returns without releasing registrations or the panel.
        if (root == null) {
            return;
        }
        
        ControlMapper control = project.engine().controls();
        
        if (outputIndex != -1) {
            control.unregister(1, outputIndex);
        }
        
        if (channelIndex != -1) {
            // The same +1 offset as in ChannelListener, so this unregister matches the earlier
            // register.
            control.unregister(0, channelIndex + 1);
        }
        
        if (panel != null) {
            panel.dispose();
            panel = null;
        }
    }
    
    
    final class ChannelListener implements DataListener
    {
        /**
         * Moves the registration under first argument 0 from the old channel to the new one,
         * offset by one: channel 0 is registered as 1 and channel 2 as 3. The old index is
         * released before channelIndex is overwritten.
         */
        public final void onChannelChange(Integer index)
        {
            ControlMapper control = project.engine().controls();
            
            if (channelIndex != -1) {
                control.unregister(0, channelIndex + 1);
            }
            
            channelIndex = index.intValue();
            Chain chain = channelRoutes.groupAt(index.intValue());
            
            control.register(0, index.intValue() + 1, chain.id);
        }
        
        
        @Override
        public final void dataChanged(Object obj, Object src)
        {
            onChannelChange((Integer) obj);
        }
    }
    
    
    final class OutputListener implements DataListener
    {
        /**
         * Same pattern under first argument 1 and without an offset: output 2 registers as 2 with
         * the id of output chain 2.
         */
        public final void onOutputChange(Integer index)
        {
            ControlMapper control = project.engine().controls();
            
            if (outputIndex != -1) {
                control.unregister(1, outputIndex);
            }
            
            outputIndex = index.intValue();
            Chain chain = outRoutes.groupAt(index.intValue());
            
            control.register(1, index.intValue(), chain.id);
        }
        
        
        @Override
        public final void dataChanged(Object obj, Object src)
        {
            onOutputChange((Integer) obj);
        }
    }
    
    
    /**
     * Shows output chains and ports in outputRow and channel chains and ports in signalSource;
     * outputIndex and channelIndex are panel-local port positions, with -1 meaning no channel port
     * shown.
     */
    static final class OutputPanel extends Panel implements DataListener
    {
        private final SignalGroup signalSource, outputRow;
        private RouteContext<Port> routes;
        private final Binding<Integer> outputSelect, channelSelect;
        private OutputSelector selectedRoute;
        private final Binding<Integer> outputIndex, channelIndex;
        /**
         * One listener instance serves both parameters of selectedRoute, so it can come off both
         * when the route changes.
         */
        private final ChannelSelectListener sourceListener;
        private final ResetListener resetListener;
        
        
        public OutputPanel(Context context,
            Binding<Integer> outputSelect, Binding<Integer> channelSelect)
        {
            super(context);
            
            outputRow = new OutputGroup(context, "Output");
            signalSource = new SignalGroup(context, "Signal source", true);
            
            channelIndex = Value.of(Integer.valueOf(0));
            outputIndex = Value.of(Integer.valueOf(0));
            sourceListener = new ChannelSelectListener();
            resetListener = new ResetListener();
            
            this.outputSelect = outputSelect;
            this.channelSelect = channelSelect;
            
            add(outputRow);
            add(signalSource);
            
            // A channel chain change re-derives the highlighted port, a channel port pick writes
            // the route, an output chain change resets the port to 0, and an output port change
            // reselects the route.
            channelSelect.addListener(this);
            channelIndex.addListener(new OutputIndexListener());
            outputSelect.addListener(resetListener);
            outputIndex.addListener(new RouteSelectListener());
        }
        
        
        public final void bind(RouteContext<Port> routes,
            RouteContext<Port> channelRoutes)
        {
            this.routes = routes;
            outputRow.setRoutes(routes, outputSelect, outputIndex);
            signalSource.setRoutes(channelRoutes, channelSelect, channelIndex);
            // Forces RouteSelectListener to run even though outputIndex keeps its value, so
            // selectedRoute exists before updateChannelIndex is used.
            outputIndex.fireChanged(null);
        }
        
        
        @Override
        public final void dispose()
        {
            super.dispose();
            
            // The page's bindings outlive the panel, so the panel's listeners must come off them;
            // the local bindings go away with the panel.
            channelSelect.removeListener(this);
            outputSelect.removeListener(resetListener);
            
            if (selectedRoute != null) {
                selectedRoute.getInputParam().removeListener(sourceListener);
                selectedRoute.getGroupParam().removeListener(sourceListener);
            }
        }
        
        
        @Override
        public final void layoutChildren()
        {
            WeightLayout grid = new WeightLayout(1);
            
            grid.add(outputRow, 1.0F);
            grid.add(signalSource, 1.0F);
            grid.build();
            
            grid.setBounds(x, y, width, height);
        }
        
        
        /**
         * Highlights the channel port only when channel is the chain the selected output is routed
         * to: with group 3 and input 5, channel 2 gives channelIndex 4 and any other channel gives
         * -1. The null source keeps OutputIndexListener from writing it back.
         */
        public final void updateChannelIndex(Integer channel)
        {
            PortSelection route = this.selectedRoute;
            int sourceIdx = route.getGroupParam().get();
            int channelIdx = -1;
            
            if (channel.intValue() == sourceIdx - 1) {
                channelIdx = route.getInputParam().get() - 1;
            }
            
            channelIndex.set(Integer.valueOf(channelIdx), null);
        }
        
        
        /**
         * Port outputIndex of output chain outputSelect, the same lookup selectRoute makes.
         */
        private OutputSelector currentRoute()
        {
            return (OutputSelector) routes.groupAt(outputSelect.get().intValue())
                .ports.get(outputIndex.get().intValue());
        }
        
        
        @Override
        public final void dataChanged(Object obj, Object src)
        {
            updateChannelIndex((Integer) obj);
        }
        
        
        final class ResetListener implements DataListener
        {
            private void resetOutput()
            {
                // A newly picked output chain starts at its first port.
                outputIndex.set(Integer.valueOf(0), null);
            }
            
            
            @Override
            public final void dataChanged(Object obj, Object src)
            {
                resetOutput();
            }
        }
        
        
        final class ChannelSelectListener implements DataListener
        {
            /**
             * Runs when the selected route's parameters change; writes from OutputIndexListener
             * carry a non-null source and are skipped. With group 3 and input 5, channelSelect
             * becomes 2 and channelIndex becomes 4.
             */
            private void onChannelReady(Object source)
            {
                if (source != null) {
                    return;
                }
                
                int sourceIdx;
                
                // stored selections are one-based, zero means unrouted
                if ((sourceIdx =
                    selectedRoute.getGroupParam().get().intValue() - 1) < 0) {
                    channelIndex.set(Integer.valueOf(-1), null);
                } else {
                    // Setting channelSelect also reaches the page's ChannelListener, which moves
                    // the registration, and this panel's updateChannelIndex.
                    if (channelSelect.get().intValue() != sourceIdx) {
                        channelSelect.set(Integer.valueOf(sourceIdx), null);
                    }
                    
                    channelIndex.set(
                        Integer.valueOf(selectedRoute.getInputParam().get().intValue() - 1), null);
                }
            }
            
            
            @Override
            public final void dataChanged(Object obj, Object src)
            {
                onChannelReady(src);
            }
        }
        
        
        final class RouteSelectListener implements DataListener
        {
            private void selectRoute()
            {
                // The old route's listeners come off before selectedRoute is replaced, because
                // afterwards the reference is gone.
                if (selectedRoute != null) {
                    selectedRoute.getInputParam().removeListener(sourceListener);
                    selectedRoute.getGroupParam().removeListener(sourceListener);
                }
                
                selectedRoute = (OutputSelector)
                    routes.groupAt(outputSelect.get().intValue()).ports.get(outputIndex.get().intValue());
                selectedRoute.getInputParam().addListener(sourceListener);
                selectedRoute.getGroupParam().addListener(sourceListener);
                // Re-derives the channel port for the new route against the current channel chain.
                updateChannelIndex(channelSelect.get());
            }
            
            
            @Override
            public final void dataChanged(Object obj, Object src)
            {
                selectRoute();
            }
        }
        
        
        final class OutputIndexListener implements DataListener
        {
            /**
             * Writes the picked channel port into the selected output's route; null-source changes
             * come from updateChannelIndex or onChannelReady and are skipped. With channelSelect 2
             * and channelIndex 4 the route gets group 3 and input 5; if either is -1, both
             * parameters are cleared to 0.
             */
            private void onOutputIndexChange(Integer index, Object src)
            {
                if (src == null) {
                    return;
                }
                
                // selections are written one-based, zero clears the route
                index = Integer.valueOf(index + 1);
                OutputSelector route = currentRoute();
                int srcIdx = channelSelect.get() + 1;
                
                if (srcIdx <= 0 || index == 0) {
                    // Writes carry this listener as source, so ChannelSelectListener skips them.
                    route.getGroupParam().set(Integer.valueOf(0), this);
                    route.getInputParam().set(Integer.valueOf(0), this);
                    return;
                }
                
                if (route.getGroupParam().get() != srcIdx) {
                    route.getGroupParam().set(Integer.valueOf(srcIdx), this);
                }
                
                route.getInputParam().set(index, this);
            }
            
            
            @Override
            public final void dataChanged(Object obj, Object src)
            {
                onOutputIndexChange((Integer) obj, src);
            }
        }
    }
}

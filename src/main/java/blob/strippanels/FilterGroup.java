/*
 * Shows a filter section with a bypass display in its header and an optional graph sub-panel above
 * the body. setState chooses the sub-panel from the filter mode: any mode that is not a
 * FixedFilterMode shows it. The sub-panel is bound when it is shown and disposed when it is
 * hidden, and a change in its visibility starts a new layout. fillBody then puts the sub-panel in
 * a size-limited band above the content. The sub-panel passes touches on to its children, feeds
 * pan gestures to a DragTracker and opens a filter options dialog on click while its toggle
 * overlay is visible.
 */
package blob.strippanels;

import blob.app.Context;
import blob.config.Options;
import blob.dialogs.OptionsDialog;
import blob.filterpanels.FilterSection;
import blob.filters.FilterInfo;
import blob.filters.FixedFilterMode;
import blob.gestures.DragTracker;
import blob.graphs.GraphView;
import blob.layout.AspectLayout;
import blob.layout.BorderLayout;
import blob.layout.LinearLayout;
import blob.model.ItemContext;
import blob.overlays.ToggleOverlay;
import blob.state.FilterMode;
import blob.state.ProcessorInfo;
import blob.ui.GestureTarget;
import blob.ui.Metrics;
import blob.values.ValueDisplay;
import blob.widgets.Container;

public final class FilterGroup extends FilterSection
{
    private final ValueDisplay bypassToggle = new ValueDisplay(context);
    private final FilterSubPanel subPanel = new FilterSubPanel(context);

    public FilterGroup(Context context)
    {
        super(context);

        addChild(bypassToggle);
        addChild(subPanel);
    }

    @Override
    public void setInactive(boolean flag)
    {
        super.setInactive(flag);

        // The bypass display is hidden while the section is inactive.
        bypassToggle.setVisible(!flag);
    }

    @Override
    public void bind(String title, ProcessorInfo state, Options options, ItemContext<?> itemContext)
    {
    	super.bind(title, state, options, itemContext);

        // The state is cast to FilterInfo. A null state keeps the bypass display's previous
        // source.
        final FilterInfo filterState = (FilterInfo) state;

        if (filterState != null)
            bypassToggle.setSource(filterState.bypass);
    }

    @Override
    public void addHeaderItems(BorderLayout container, LinearLayout layout)
    {
        // The bypass display goes ahead of the base header items.
        layout.add(bypassToggle);

        super.addHeaderItems(container, layout);
    }

    @Override
    public void fillBody(BorderLayout container)
    {
        // The wrapper is five units wide and tall enough for the larger of 1.5 units or 30% of the
        // height. With unitHeight 40, a height of 300 gives max(60, 90) = 90, and a height of 150
        // gives 60.
        if (subPanel.isVisible())
        {
            final AspectLayout wrapper = new AspectLayout(1.2F);
            wrapper.orientation = 1;
            wrapper.alignment = 3;
            wrapper.add(subPanel);
            wrapper.setSize(Metrics.unitWidth * 5F,
                    Math.max(Metrics.unitHeight * 1.5F, height * .3F));

            final BorderLayout layout = new BorderLayout(Metrics.spacing);
            layout.setTop(wrapper);
            layout.center = content;

            container.center = layout;
        }
        else
        	container.center = content;
    }

    @Override
    public void setState(FilterMode state)
    {
        super.setState(state);

        // lpf is also true for a null state, since instanceof is false for null.
        final boolean lpf = !(state instanceof FixedFilterMode);
        // Worked out before any visibility change below, so it compares the old visibility with
        // the new choice.
        final boolean changed = subPanel.isVisible() != lpf;

        // Shown and now fixed: dispose and hide. Hidden and now not fixed: bind with the section's
        // options and item context. No change: nothing is done.
        if (subPanel.isVisible() && !lpf)
        {
            subPanel.dispose();
            subPanel.setVisible(false);
        }
        else if (lpf && !subPanel.isVisible())
            subPanel.bind(options, itemContext);

        // Layout is redone only when visibility really flips, which lets fillBody add or drop the
        // band.
        if (changed)
        {
            subPanel.setVisible(lpf);
            layout();
        }
    }

    /**
     * Starts hidden, and stays so until FilterGroup.setState shows it.
     */
    final static class FilterSubPanel extends Container
    		implements GestureTarget
    {
        private final GraphView panel = new GraphView(context, false);
        private final ToggleOverlay toggle = new ToggleOverlay(context);

        private final DragTracker gesture = new DragTracker(this, this, null);

        /**
         * Kept for the options dialog; null until bind.
         */
        private Options options;
        private ItemContext<?> itemContext;

        public FilterSubPanel(Context context)
        {
            super(context);

            setVisible(false);

            addChild(panel);
            addChild(toggle);
        }

        public void bind(Options options, ItemContext<?> itemContext)
        {
            this.options = options;
            this.itemContext = itemContext;

            panel.bind(itemContext);
            toggle.bind(options, itemContext);
        }

        @Override
        public void setBounds(float x, float y,
                float width, float height)
        {
            super.setBounds(x, y, width, height);

            panel.setBounds(x, y, width, height);

            // The overlay covers only the graph's plot area. That area is read after the graph
            // gets its bounds, so it matches this size.
            toggle.setBounds(panel.plotArea.x, panel.plotArea.y,
                    panel.plotArea.width, panel.plotArea.height);
        }

        @Override
        public void onClick(int count)
        {
            // Clicks do nothing while the overlay is hidden.
            if (!toggle.isVisible())
                return;

            new OptionsDialog(context, options, itemContext)
                    .setTitle("Filter").show();
        }

        @Override
        public boolean touchDown(int absX, int absY,
                int pointer, int button)
        {
            // Touch events are passed straight to the children through the dispatch methods.
            return dispatchTouchDown(absX, absY, pointer, button);
        }

        @Override
        public boolean touchDragged(int x, int y, int pointer)
        {
            return dispatchTouchDragged(x, y, pointer);
        }

        @Override
        public boolean touchUp(int absX, int absY,
                int pointer, int button)
        {
            return dispatchTouchUp(absX, absY, pointer, button);
        }

        @Override
        public boolean panStart(float x, float y, int pointer)
        {
            // Returns true so the pan is taken by this panel.
            gesture.begin();

            return true;
        }

        @Override
        public void pan(float delta, float elapsed)
        {
            gesture.update(delta, elapsed);
        }

        @Override
        public void panStop(float finalX, float finalY,
                int pointer)
        {
            gesture.end();
        }

        @Override
        public boolean panCancel()
        {
            // A cancelled pan is reported as handled.
            gesture.cancel();

            return true;
        }
    }
}

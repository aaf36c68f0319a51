/*
 * Lets the user pick one route group from a RouteContext and shows that group's chain as a list of
 * item panels. setRoutes must run before selection works. It fills the option selector with one
 * option per group, listens to the select binding and shows the current choice. Each choice posts
 * a UiTask that disposes the old rows, looks up the group, hands its chain to the panel list and
 * lays the group out again. Subclasses change the row type through createPanelList and the dialog
 * through openDialog.
 */
package blob.routingpanels;

import blob.app.Context;
import blob.backgrounds.Background;
import blob.binding.Binding;
import blob.binding.BindingListener;
import blob.chainlists.ChainPanelList;
import blob.headers.HeaderLabel;
import blob.layout.BackgroundWrapper;
import blob.layout.BorderLayout;
import blob.layout.PaddingWrapper;
import blob.layout.RowLayout;
import blob.options.Option;
import blob.routedialogs.SignalGroupDialog;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.patchbay.RouteContext;
import blob.selectors.OptionSelector;
import blob.tasks.UiTask;
import blob.ui.Metrics;
import blob.widgets.Container;
import blob.widgets.Theme;

public class SignalGroup extends Container implements BindingListener
{
    /**
     * routeContext, binding, panelBinding and current stay null until setRoutes and selectRoute
     * fill them.
     */
    protected RouteContext<Port> routeContext;

    protected Binding<Integer> binding;
    protected Binding<Integer> panelBinding;

    protected Chain<Port> current;

    private final OptionSelector selector;
    private final HeaderLabel labelPanel;

    private final Background background = new Background(context);

    protected final ChainPanelList<?> panelFactory;

    /**
     * Read only by the default createPanelList.
     */
    private final boolean stereo;

    public SignalGroup(Context context, String name, boolean stereo)
    {
        super(context);

        // stereo must be set before createPanelList runs, because the default implementation reads
        // it.
        this.stereo = stereo;
        panelFactory = createPanelList(context);
        labelPanel = new HeaderLabel(context, name);

        // Any action on the selector opens the dialog; the action index is ignored.
        selector = new OptionSelector(context, name)
        {
            @Override
            public void onAction(int index)
            {
                SignalGroup.this.openDialog();
            }
        };

        addChild(background);
        addChild(selector);
        addChild(panelFactory);
        addChild(labelPanel);
    }

    protected ChainPanelList<?> createPanelList(Context context)
    {
        return new StereoModePanelFactory(context,
                stereo);
    }

    protected void openDialog()
    {
        new SignalGroupDialog(context,
                "Signal group", routeContext,
                binding).show();
    }

    /**
     * Binds a series of routes to this visual component.
     *
     * @param routes - Routes to be added
     */
    public final void setRoutes(RouteContext<Port> routes,
                        Binding<Integer> selectBinding, Binding<Integer> index)
    {
        panelBinding = index;
        routeContext = routes;

        // One option per group, labelled with the group name and valued with its index. For
        // example, three groups give the values 0, 1 and 2.
        final Option[] outputs = new Option[routes.size()];

        for (int j = 0; j < routes.size(); j++)
            outputs[j] = Option.of(routes.groupAt(j).name, j);

        // The select binding is kept so that dispose can remove this listener and openDialog can
        // pass it on.
        binding = selectBinding;
        selector.setOptions(selectBinding, outputs);

        selectBinding.addListener(this);

        // Shows the current selection right away instead of waiting for the first change.
        selectRoute(selectBinding.getValue());
    }

    @Override
    public void dispose()
    {
        super.dispose();

        // binding is null if setRoutes never ran.
        if (binding != null)
            binding.removeListener(this);
    }

    @Override
    public void layout()
    {
        // The layout objects are rebuilt on every call. The header row (label, then selector) is
        // padded, put over the background and placed on top, and the panel list fills the centre.
        selector.setPreferredWidth(Metrics.unitWidth * 2F);

        final RowLayout horizontalLayout = new RowLayout(0, 0);
        horizontalLayout.add(labelPanel);
        horizontalLayout.add(selector);

        final BorderLayout layout = new BorderLayout(0);
        layout.setTop(new BackgroundWrapper(
                new PaddingWrapper(horizontalLayout.build()).build(),
                background).build());
        layout.center = panelFactory;
        layout.setBounds(x, y, width, height);
    }

    /**
     * The rebuild is posted as a UiTask instead of running inside the caller, so it happens when
     * that task runs.
     */
    private void selectRoute(Integer index)
    {
        new UiTask(
        () ->
        {
            // The old rows are disposed before the new chain is set.
            panelFactory.dispose();

            current = routeContext.groupAt(index);

            panelFactory.setChain(
                    current,
                    panelBinding,
                    new Theme(context).defaults.itemContext);

            layout();
        }).post();
    }

    @Override
    public void dataChanged(Object value, Object source)
    {
        // The value is cast to Integer and used as the group index.
        selectRoute((Integer) value);
    }
}

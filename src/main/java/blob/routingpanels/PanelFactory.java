/*
 * Makes the rows for OutputGroup. Each createPanel call builds a LoadablePanel with the theme's
 * default item context, and ties its selection to the given binding at that row's index.
 */
package blob.routingpanels;

import blob.app.Context;
import blob.binding.Binding;
import blob.chainitems.ChainItemPanel;
import blob.chainlists.ChainPanelList;
import blob.selection.SelectionBinding;
import blob.widgets.Theme;

public final class PanelFactory extends ChainPanelList
{
    public PanelFactory(Context context)
    {
        super(context);
    }

    @Override
    public ChainItemPanel createPanel(Context context, Binding binding,
            int index)
    {
        return create(context, binding, index);
    }

    /**
     * A new Theme is built for every panel. The raw Binding passed in by createPanel is treated as
     * Binding<Integer> here.
     */
    private static LoadablePanel create(Context context,
            Binding<Integer> binding, int index)
    {
        Theme theme = new Theme(context);
        LoadablePanel panel = new LoadablePanel(context,
                theme.defaults.itemContext);

        panel.setSelection(new SelectionBinding(binding, index));

        return panel;
    }
}

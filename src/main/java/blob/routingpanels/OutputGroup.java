/*
 * Signal group fixed to stereo mode that lists ports as LoadablePanel rows through PanelFactory,
 * and opens an OutputGroupDialog from its selector.
 */
package blob.routingpanels;

import blob.app.Context;
import blob.chainlists.ChainPanelList;
import blob.routedialogs.OutputGroupDialog;

public final class OutputGroup extends SignalGroup
{
    public OutputGroup(Context context, String name)
    {
        super(context, name, true);
    }

    @Override
    protected ChainPanelList<?> createPanelList(Context context)
    {
        // This is called from the SignalGroup constructor, before this subclass's own construction
        // finishes.
        return new PanelFactory(context);
    }

    @Override
    protected void openDialog()
    {
        new OutputGroupDialog(context, "Output group", routeContext, binding).show();
    }
}

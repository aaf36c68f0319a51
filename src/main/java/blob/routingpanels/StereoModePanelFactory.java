/*
 * Makes StereoModePanel rows for SignalGroup's default list. The stereo flag picks the third
 * argument each row's SelectionBinding gets.
 */
package blob.routingpanels;

import blob.app.Context;
import blob.binding.Binding;
import blob.chainitems.ChainItemPanel;
import blob.chainlists.ChainPanelList;
import blob.selection.SelectionBinding;
import blob.widgets.Theme;

public final class StereoModePanelFactory extends ChainPanelList
{
    private final boolean stereo;

    public StereoModePanelFactory(Context context,
            boolean stereo)
    {
        super(context);

        this.stereo = stereo;
    }

    @Override
    public ChainItemPanel createPanel(Context context, Binding binding,
            int index)
    {
        return create(context, binding, index);
    }

    private StereoModePanel create(Context context,
            Binding<Integer> binding, int index)
    {
        Theme theme = new Theme(context);
        StereoModePanel panel = new StereoModePanel(context,
                theme.defaults.itemContext);

        // In stereo mode every row gets -1 as the third argument. Otherwise it repeats the row
        // index, so row 3 gets (binding, 3, 3).
        if (stereo)
            panel.setSelection(new SelectionBinding(binding, index, -1));
        else
            panel.setSelection(new SelectionBinding(binding, index, index));

        return panel;
    }
}

/*
 * Makes processor list items: indexes below 8 get a compact view and all later ones a full view.
 */
package blob.strippanels;

import blob.app.Context;
import blob.listitems.ListItem;
import blob.processorlists.ProcessorList;
import blob.processorviews.CompactProcessorView;
import blob.processorviews.FullProcessorView;

public final class ProcessorFactory extends ProcessorList
{
    public ProcessorFactory(Context context)
    {
        super(context);
    }

    private CompactProcessorView create(int index)
    {
        // For example, index 7 gives a compact view and index 8 a full one. The shared return type
        // requires FullProcessorView to be a CompactProcessorView.
        if (index < 8)
            return new CompactProcessorView(context);

        return new FullProcessorView(context);
    }

    @Override
    public ListItem createItem(int index)
    {
        return create(index);
    }
}

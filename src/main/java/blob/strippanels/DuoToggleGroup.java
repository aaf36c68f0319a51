/*
 * Adds two value displays to a processor group's header: the first shows the state's output, the
 * second its input. While the group is inactive each display is hidden, but only if it reports
 * itself applicable. bind hides the whole group when the options have no processor state.
 */
package blob.strippanels;

import blob.app.Context;
import blob.config.Options;
import blob.layout.BorderLayout;
import blob.layout.LinearLayout;
import blob.model.ItemContext;
import blob.processorpanels.ProcessorGroup;
import blob.state.ProcessorState;
import blob.values.ValueDisplay;

public final class DuoToggleGroup extends ProcessorGroup
{
    private final ValueDisplay first = new ValueDisplay(context);
    private final ValueDisplay second = new ValueDisplay(context);

    public DuoToggleGroup(Context context)
    {
        super(context);

        addChild(first);
        addChild(second);
    }

    @Override
    public void setInactive(boolean flag)
    {
        super.setInactive(flag);

        // For example, setInactive(true) hides each applicable display and setInactive(false)
        // shows it again; displays that are not applicable are left as they are.
        final boolean inverted = !flag;

        if (first.isApplicable())
            first.setVisible(inverted);

        if (second.isApplicable())
            second.setVisible(inverted);
    }

    @Override
    public void bind(Options options, ItemContext<?> itemContext)
    {
        // With no processor state the group is hidden through its field and the base bind is
        // skipped.
        if (options.processorState == null)
        {
            visible = false;

            return;
        }

        super.bind(options, itemContext);
    }

    @Override
    public void setState(ProcessorState state)
    {
        super.setState(state);

        // The first display gets the output and the second the input, matching the header order in
        // addHeaderItems.
        first.setSource(state.getOutput());
        second.setSource(state.getInput());
    }

    @Override
    public void addHeaderItems(BorderLayout container, LinearLayout layout)
    {
        layout.add(first);
        layout.add(second);
    }
}

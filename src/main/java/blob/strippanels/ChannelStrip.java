/*
 * Builds a channel strip with four optional sections around the inherited input and output
 * sections: an auto-source toggle, a preamp group, a mono toggle and a processing group with an
 * order dialog. bind runs the base binding, then binds each section from the options. Each section
 * hides itself when its data is missing. The strip is laid out again after binding only if it
 * already has a width. getSections gives the base view the section order.
 */
package blob.strippanels;

import blob.app.Context;
import blob.backgrounds.Background;
import blob.binding.Binding;
import blob.buttons.ActionButton;
import blob.buttons.ToggleButton;
import blob.config.Options;
import blob.dialogs.OrderDialog;
import blob.events.StripEvent;
import blob.groups.TitledGroup;
import blob.headers.HeaderLabel;
import blob.keys.BusKeys;
import blob.keys.StripKeys;
import blob.layout.GridLayout;
import blob.layout.Layout;
import blob.layout.LinearLayout;
import blob.layout.RowLayout;
import blob.layout.TitledFrame;
import blob.model.ItemContext;
import blob.params.ParamKeys;
import blob.params.PreampSettings;
import blob.processors.Processor;
import blob.sections.Section;
import blob.strip.StripView;
import blob.stripsections.SourceSection;
import blob.stripsections.ToggleSection;
import blob.ui.Metrics;
import blob.values.ValueDisplay;
import blob.view.Element;
import blob.widgets.Container;

public final class ChannelStrip extends StripView
{
    /**
     * Shown only when the options' inputs offer an AUTO_SOURCE binding.
     */
    static final class AutoSourcePanel extends SourceSection
    {
        private final ToggleButton label = new ToggleButton(context, "Auto src");

        public AutoSourcePanel(Context context)
        {
            super(context);

            addChild(label);
        }

        @Override
        public void bind(Options options, ItemContext<?> itemContext)
        {
            super.bind(options, itemContext);

            final Binding binding = options.inputs.getBinding(StripKeys.AUTO_SOURCE);

            // With a binding the toggle is bound and the section shown; without one the section is
            // hidden and the toggle keeps any earlier binding.
            if (binding != null)
            {
                label.bind(binding);

                setVisible(true);

                return;
            }

            setVisible(false);
        }

        @Override
        public void addItems(GridLayout group, int itemCount)
        {
            // The toggle is added only when the item count is exactly 1; any other count adds
            // nothing.
            if (itemCount == 1)
                group.add(label);
        }
    }

    static final class MonoPanel extends ToggleSection
    {
        private final ToggleButton label = new ToggleButton(context, "Mono");

        public MonoPanel(Context context)
        {
            super(context);

            addChild(label);
        }

        /**
         * A null processor hides the section by setting the visible field, and returns before the
         * toggle is touched.
         */
        public void bind(Processor processor)
        {
            if (processor == null)
            {
                visible = false;

                return;
            }

            // Binds the toggle to the processor's MONO binding and shows the section.
            label.bind(processor.getBinding(BusKeys.MONO));

            visible = true;
        }

        @Override
        public Layout createLayout()
        {
            final RowLayout layout = new RowLayout(
                    0, Metrics.spacing * 4F);
            layout.add(label);

            return layout;
        }
    }

    static final class PreampPanel extends Container
    {
        private final Background background = new Background(context);
        private final HeaderLabel title = new HeaderLabel(context, "Preamp");

        private final ValueDisplay gain = new ValueDisplay(context);
        private final ValueDisplay trim = new ValueDisplay(context);
        private final ToggleButton polarity = new ToggleButton(context, "Ø");

        public PreampPanel(Context context)
        {
            super(context);

            addChild(background);
            addChild(gain);
            addChild(trim);
            addChild(polarity);
            addChild(title);
        }

        /**
         * Gain, trim and polarity all come from options.preamp. With no preamp the whole panel is
         * hidden.
         */
        public void bind(Options options)
        {
            if (options.preamp != null)
            {
                final PreampSettings audio = options.preamp;

                gain.setSource(audio.gain);
                polarity.bind(audio.polarity);

                // Trim is looked up through the generic binding key, unlike gain and polarity,
                // which are fields of the settings.
                trim.setSource(audio.getBinding(ParamKeys.PreampKeys.TRIM));

                setVisible(true);

                return;
            }

            setVisible(false);
        }

        @Override
        public Element buildContent()
        {
            // Polarity comes first, then gain and trim. The grid is framed with the title and
            // background.
            final LinearLayout layout = new GridLayout(0, Metrics.spacing);
            layout.add(polarity);
            layout.add(gain);
            layout.add(trim);

            return new TitledFrame(title, background,
                    layout.build()).build();
        }
    }

    public final static class ProcessingGroup extends TitledGroup
    {
        private final ActionButton order;

        public ProcessingGroup(Context context)
        {
            super(context, "Processing");

            order = new ActionButton(context, "Order", 0);

            addChild(order);
        }

        /**
         * The Order button is live only when the registry has a "proc" entry; otherwise the group
         * is hidden.
         */
        public void bind(Options options, ItemContext<?> itemContext)
        {
            if (options.registry.find("proc") != null)
            {
                // The handler captures this call's options and itemContext; each rebind replaces
                // it.
                order.clickHandler = index ->
                {
                    new OrderDialog(context, options, itemContext).show();
                };

                setVisible(true);

                return;
            }

            setVisible(false);
        }
    }

    private final AutoSourcePanel autoSource = new AutoSourcePanel(context);
    private final PreampPanel preamp = new PreampPanel(context);
    private final MonoPanel mono = new MonoPanel(context);
    private final ProcessingGroup processing = new ProcessingGroup(context);

    public ChannelStrip(Context context)
    {
        super(context);

        addChild(autoSource);
        addChild(preamp);
        addChild(mono);
        addChild(processing);
    }

    /**
     * Strip events are ignored by this view.
     */
    @Override
    public void onEvent(StripEvent event)
    {

    }

    @Override
    public void bind(Options options, ItemContext<?> itemContext)
    {
        super.bind(options, itemContext);

        processing.bind(options, itemContext);

        // The "busCfg" processor may be missing; a null result hides the mono section.
        mono.bind(options.registry.getProcessor("busCfg"));
        autoSource.bind(options, itemContext);

        preamp.bind(options);

        // A width of zero means the strip has not been laid out yet, so the layout is left to the
        // first layout pass.
        if (width > 0.0F)
            layout();
    }

    @Override
    public Section[] getSections()
    {
        // The inherited input and output sections sit between the new sections: auto source,
        // preamp, input, mono, output, processing.
        return new Section[]{ autoSource, preamp, inputSection, mono, outputSection, processing };
    }
}

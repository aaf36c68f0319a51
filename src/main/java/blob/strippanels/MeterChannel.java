/*
 * Shows one meter channel: a meter, a level view, a level section with input and output displays
 * and a mode toggle, label toggles for level and scale, and a gate view. bind hands the processor
 * state to each child and casts it to Meter for the children that need meter bindings. If the
 * meter has a REAL binding, the channel listens to it and applies its current value. Real mode
 * switches the meter to its real display and hides the Lin and Log toggles; later changes of that
 * binding arrive through dataChanged.
 */
package blob.strippanels;

import blob.app.Context;
import blob.binding.Binding;
import blob.binding.BindingListener;
import blob.buttons.ToggleButton;
import blob.config.Options;
import blob.gates.GateView;
import blob.layout.AlignWrapper;
import blob.layout.BackgroundWrapper;
import blob.layout.GridLayout;
import blob.layout.PaddingWrapper;
import blob.layout.RowLayout;
import blob.metering.Meter;
import blob.meters.MeterViews;
import blob.model.ItemContext;
import blob.options.Option;
import blob.params.ParamKeys;
import blob.processorpanels.MeterPanels;
import blob.selection.SelectionBinding;
import blob.state.ProcessorState;
import blob.ui.Metrics;
import blob.view.Element;

public final class MeterChannel extends MeterPanels.ChannelPanel implements BindingListener
{
    private final MeterPanels.MeterView meter = new MeterPanels.MeterView(context);
    private final MeterPanels.LevelView levels = new MeterPanels.LevelView(context);
    private final MeterSection section = new MeterSection(context);
    private final MeterLabels labels = new MeterLabels(context);
    private final GateView gate = new GateView(context);

    public MeterChannel(Context context, Option<String> name)
    {
        super(context, name);

        addChild(meter);
        addChild(levels);
        addChild(section);
        addChild(labels);
        addChild(gate);
    }

    @Override
    public void bind(ProcessorState state, Options options, ItemContext<?> itemContext)
    {
        super.bind(state, options, itemContext);

        meter.setState(state);
        levels.setState(state);

        // bind requires the state to be a Meter; any other state type throws ClassCastException
        // here.
        final Meter meterState = (Meter) state;

        section.bind(meterState);
        labels.bind(meterState);

        gate.bind(state.getGate(), options);

        final Binding binding = meterState.getBinding(ParamKeys.MeterKeys.REAL);

        // Without a REAL binding no listener is added, and Lin/Log keep their current visibility.
        if (binding != null)
        {
            binding.addListener(this);
            applyRealMode((Boolean) binding.getValue());
        }
    }

    @Override
    public Element[] getElements()
    {
        // Element order puts the gate before the labels, unlike the order in which the children
        // were added.
        return new Element[]{ meter, levels, section, gate, labels };
    }

    private void applyRealMode(Boolean isReal)
    {
        // For example, true switches the meter to real mode and hides both Lin and Log; false
        // shows them again.
        meter.setReal(isReal);

        labels.lin.setVisible(!isReal);
        labels.log.setVisible(!isReal);
    }

    /**
     * Updates the meter display when the bound mode value changes.
     */
    @Override
    public void dataChanged(Object value, Object source)
    {
        applyRealMode((Boolean) value);
    }

    final static class MeterSection extends MeterViews.LevelSection
    {
        protected MeterSection(Context context)
        {
            super(context);
        }

        public void bind(Meter state)
        {
            inputDisplay.setSource(state.getInput());
            outputDisplay.setSource(state.getOutput());
            // The toggle is bound to the same REAL binding that the channel listens to in bind.
            modeToggle.bind(
                    state.getBinding(ParamKeys.MeterKeys.REAL));
        }
    }

    final static class MeterLabels extends MeterPanels.LabelSection
    {
        /**
         * Lin and Log are not private so that applyRealMode can show and hide them.
         */
        final ToggleButton lin = new ToggleButton(
                context, "Lin");

        final ToggleButton log = new ToggleButton(context, "Log");

        private final ToggleButton peak = new ToggleButton(
                context, "Peak");

        private final ToggleButton rms = new ToggleButton(
                context, "RMS");

        protected MeterLabels(Context context)
        {
            super(context);

            addChild(lin);
            addChild(log);
            addChild(peak);
            addChild(rms);
        }

        @Override
        public Element buildContent()
        {
            // Each toggle cell is one unit wide and one unit high.
            float nameWidth = Metrics.unitWidth;
            float nameHeight = Metrics.unitHeight;

            final RowLayout layout = new RowLayout(0,
                    Metrics.spacing);

            // Two small grids sit side by side in one row: Peak/RMS first, then Lin/Log.
            final GridLayout levelNames = new GridLayout(2, Metrics.spacing);
            levelNames.alignment = 2;
            levelNames.startRow();
            levelNames.add(peak);
            levelNames.add(rms);
            levelNames.build();
            levelNames.setCellSize(nameWidth, nameHeight);
            layout.add(levelNames);

            final GridLayout scaleNames = new GridLayout(2, Metrics.spacing);
            scaleNames.alignment = 2;
            scaleNames.startRow();
            scaleNames.add(lin);
            scaleNames.add(log);
            scaleNames.build();
            scaleNames.setCellSize(nameWidth, nameHeight);
            layout.add(scaleNames);

            return new AlignWrapper(new BackgroundWrapper(
                    new PaddingWrapper(
                            layout.build()).build(),
                    background).build());
        }

        public void bind(Meter source)
        {
        	final Binding levelRef = source.getBinding(Meter.LEVEL);
        	final Binding scaleRef = source.getBinding(Meter.SCALE);

            // Each toggle is tied to one index of a shared binding: Lin 0 and Log 1 on SCALE, Peak
            // 0 and RMS 1 on LEVEL.
            lin.bind(new SelectionBinding(scaleRef, 0));
            log.bind(new SelectionBinding(scaleRef, 1));

            peak.bind(new SelectionBinding(levelRef, 0));
            rms.bind(new SelectionBinding(levelRef, 1));
        }
    }
}

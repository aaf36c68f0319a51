/*
 * Base for processor views that show a section above an optional gate. layout puts getContent() in
 * the centre of a border layout and adds the gate at the bottom only when the gate is visible and
 * the panel is not inactive. bind and setInactive lay the panel out again when their change
 * matters and the panel already has a width.
 */
package blob.strippanels;

import blob.app.Context;
import blob.config.Options;
import blob.gates.GateView;
import blob.layout.AlignWrapper;
import blob.layout.BorderLayout;
import blob.processorpanels.ProcessorView;
import blob.sections.Section;
import blob.state.ProcessorState;
import blob.ui.Metrics;
import blob.view.Element;

public abstract class ProcessorPanel<T extends Section>
		extends ProcessorView<ProcessorState>
{
    protected final GateView gate = new GateView(context);
	
	protected final T processor;
	
	private boolean inactive;
	
    public ProcessorPanel(Context context, T processor)
    {
    	super(context);
    	
    	this.processor = processor;
    	
    	addChild(processor);
    	addChild(gate);
    }
    
    public final void bind(ProcessorState state,
    		Options options)
    {
		// Visibility is read before gate.bind so the code can tell whether binding showed or hid
		// the gate.
		final boolean active = gate.isVisible();

        gate.bind(state.getGate(), options);

        if (gate.isVisible() != active && width > 0.0F)
            layout();
    }
    
    @Override
    public void setInactive(boolean flag)
    {
    	// Calling again with the same flag returns early, with no layout pass.
    	if (inactive == flag)
    		return;
    	
    	inactive = flag;
    	
    	// Gate visibility is changed only when the gate has controls.
    	if (gate.hasControls())
    		gate.setVisible(!flag);
    	
        if (width > 0.0F)
        	layout();
    }

    @Override
    public void layout()
    {
        final BorderLayout layout = new BorderLayout(
                Metrics.spacing);
        layout.center = getContent();

        if (gate.isVisible() && !inactive)
        {
            final AlignWrapper gateLayout = new AlignWrapper(gate);
            gateLayout.alignment = 2;
            layout.setBottom(gateLayout.build());
        }

        layout.build().setBounds(x, y, width, height);
    }

    /**
     * The centre element; subclasses may override it to wrap or replace the section.
     */
    public Element getContent()
    {
    	return processor;
    }
}

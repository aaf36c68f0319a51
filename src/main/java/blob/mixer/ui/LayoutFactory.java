/*
 * Picks a control layout for a widget by type: faders, knobs and buttons each get their own layout
 * class, tested in that order, and any other element is left to BaseLayoutFactory.
 */
package blob.mixer.ui;

import blob.context.UiContext;
import blob.controlwidgets.ButtonWidget;
import blob.controlwidgets.FaderWidget;
import blob.controlwidgets.KnobWidget;
import blob.custom.ButtonLayout;
import blob.custom.FaderLayout;
import blob.custom.KnobLayout;
import blob.elements.Element;
import blob.layout.ControlLayout;
import blob.layoutfactory.BaseLayoutFactory;

public class LayoutFactory extends BaseLayoutFactory {

    @Override
    public ControlLayout createLayout(final Element<?> widget, final UiContext context) {
        if (widget instanceof FaderWidget)
            return new FaderLayout(context);

        if (widget instanceof KnobWidget)
            return new KnobLayout(context);

        if (widget instanceof ButtonWidget)
            return new ButtonLayout(context);

        return super.createLayout(widget, context);
    }
}

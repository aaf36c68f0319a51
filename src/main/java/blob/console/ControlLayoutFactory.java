package blob.console;

import blob.context.UiContext;
import blob.elements.Element;
import blob.layout.ControlLayout;

/** Gives the layout for a control widget. */
public interface ControlLayoutFactory {
	ControlLayout createLayout(Element<?> widget, UiContext context);
}

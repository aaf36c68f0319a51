/*
 * Hands each widget a new ControlLayout built from the context alone. The widget argument plays no
 * part in the result.
 */
package blob.layoutfactory;

import blob.console.ControlLayoutFactory;
import blob.context.UiContext;
import blob.elements.Element;
import blob.layout.ControlLayout;

/** Gives every widget the plain control layout. */
public class BaseLayoutFactory implements ControlLayoutFactory {

	@Override
	public ControlLayout createLayout(Element<?> widget, UiContext context) {
		return new ControlLayout(context);
	}
}

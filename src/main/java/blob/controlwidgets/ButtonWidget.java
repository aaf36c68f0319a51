package blob.controlwidgets;

import blob.elements.Element;

/** A button of a custom control layout. */
public class ButtonWidget extends Element<Boolean> {
}

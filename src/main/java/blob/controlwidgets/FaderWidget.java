package blob.controlwidgets;

import blob.elements.Element;

/** A fader of a custom control layout. */
public class FaderWidget extends Element<Float> {
}

package blob.controlwidgets;

import blob.elements.Element;

/** A knob of a custom control layout. */
public class KnobWidget extends Element<Float> {
}

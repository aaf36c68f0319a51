package blob.views;

import blob.view.Element;

/** An element a window shows that tools can act on while it has the focus. */
public class View extends Element {
}

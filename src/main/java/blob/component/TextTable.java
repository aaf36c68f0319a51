package blob.component;

import blob.node.Node;

/** The node of a console's text table. */
public class TextTable extends Node {
}

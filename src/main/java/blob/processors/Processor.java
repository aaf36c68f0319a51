package blob.processors;

import blob.node.Element;

/** A processor of a channel: its values bound under keys. */
public class Processor extends Element {}

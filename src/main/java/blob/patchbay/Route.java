package blob.patchbay;

/** A route from a source to a sink. */
public class Route {}

package blob.patchbay;

/** A change to the routing. */
public class Change {}

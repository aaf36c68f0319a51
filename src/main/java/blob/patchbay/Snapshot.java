package blob.patchbay;

/** A saved routing state. */
public class Snapshot {}

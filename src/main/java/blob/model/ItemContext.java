package blob.model;

/** What the items of one list share (T: their owner). */
public class ItemContext<T> {}

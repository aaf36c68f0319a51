package blob.elements;

/** A control element of a layout, holding a T. */
public abstract class Element<T> {
}

package blob.core;

/** What a manager is created in (the program's state). */
public interface Context {
}

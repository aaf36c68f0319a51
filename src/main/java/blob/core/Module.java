package blob.core;

/** What a chain device of one type shows and sets: its values, defined once it is the device's module. */
public interface Module<D> {
    void defineParams();
}

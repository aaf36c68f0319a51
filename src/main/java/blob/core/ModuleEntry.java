package blob.core;

/** One module type a device offers, in the order it offers them. */
public class ModuleEntry {
    public final int type;

    public ModuleEntry(int type) {
        this.type = type;
    }
}

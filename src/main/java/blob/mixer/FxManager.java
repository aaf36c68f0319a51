package blob.mixer;

/** The manager of an FX unit. */
public interface FxManager {
}

package blob.protocol;

/** The protocol a console descriptor speaks to its mixer. */
public class MixerProtocol {
}

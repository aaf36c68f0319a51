package blob.fxdata;

/** A slot an FX unit sits in. */
public class FxSlot {
}

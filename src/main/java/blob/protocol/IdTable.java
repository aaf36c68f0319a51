package blob.protocol;

import blob.component.Commands;
import blob.component.Compressor;

/** A compressor's type and parameter ids. */
public abstract class IdTable extends Compressor implements Commands {
}

/*
 * An empty subclass of Defaults that adds and overrides nothing.
 */
package blob.stagebox;

import blob.manager.Defaults;

public final class StageBoxDefaults extends Defaults
{
}

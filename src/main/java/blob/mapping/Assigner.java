/*
 * A single-method callback that receives one control, so it can be written as a lambda.
 */
package blob.mapping;

import blob.control.Control;

@FunctionalInterface
public interface Assigner {
	void assign(Control control);
}

/*
 * Final component with no fields, constructors or methods of its own.
 */
package blob.packet;

import blob.core.Component;

public final class ProfileSession extends Component {
}

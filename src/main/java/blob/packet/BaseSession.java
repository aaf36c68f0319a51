/*
 * Empty final component with no members beyond those Component itself provides.
 */
package blob.packet;

import blob.core.Component;

public final class BaseSession extends Component {
}

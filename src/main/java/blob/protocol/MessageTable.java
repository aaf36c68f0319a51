/*
 * Declares an abstract component that implements Messages and adds no members.
 */
package blob.protocol;

import blob.component.Messages;
import blob.core.Component;

public abstract class MessageTable extends Component implements Messages {
}

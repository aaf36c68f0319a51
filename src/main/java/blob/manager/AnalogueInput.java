/*
 * A Component that declares no members beyond those Component itself provides.
 */
package blob.manager;

import blob.core.Component;

public final class AnalogueInput extends Component {
}

/*
 * Declares an abstract node that is also a packet source, adding no members.
 */
package blob.protocol;

import blob.node.Node;

public abstract class PacketHandler extends Node implements PacketSource {
}

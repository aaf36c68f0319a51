/*
 * An abstract base for tables implementing ChannelIdSet, adding no members.
 */
package blob.channel;

import blob.protocol.ChannelIdSet;

public abstract class ChannelTable implements ChannelIdSet {
}

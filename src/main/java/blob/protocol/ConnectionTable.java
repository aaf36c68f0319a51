/*
 * Declares an abstract connection table that implements Handshake and adds no members.
 */
package blob.protocol;

import blob.component.Handshake;

public abstract class ConnectionTable implements Handshake {
}

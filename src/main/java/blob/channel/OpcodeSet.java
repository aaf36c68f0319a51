/*
 * An abstract base for sets implementing Opcodes, adding no members.
 */
package blob.channel;

import blob.protocol.Opcodes;

public abstract class OpcodeSet implements Opcodes {
}

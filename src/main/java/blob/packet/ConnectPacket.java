/*
 * Three constant codes: request 4096, reply 4104 and notify 4105; the reply code equals type A in
 * CommandIds.
 */
package blob.packet;

import blob.protocol.ConnectionTable;

public final class ConnectPacket extends ConnectionTable {
	@Override
	public final int getRequestCode() {
		return 4096;
	}

	@Override
	public final int getReplyCode() {
		return 4104;
	}

	@Override
	public final int getNotifyCode() {
		return 4105;
	}
}

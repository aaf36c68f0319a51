package blob.component;

/** The codes of a connection's handshake. */
public interface Handshake {
	/**
	 * One code each for the handshake's request, reply and notify.
	 */
	int getRequestCode();

	int getReplyCode();

	int getNotifyCode();
}

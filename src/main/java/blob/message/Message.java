package blob.message;

/** A message to or from the console: its type id and payload. */
public class Message {
	public Object owner;
	public int type;
	public byte[] payload;
}

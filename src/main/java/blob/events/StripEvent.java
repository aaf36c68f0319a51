package blob.events;

/** Something that happened to a strip's channel, of a type. */
public class StripEvent {
	public final int type;

	public StripEvent(int type) {
		this.type = type;
	}
}

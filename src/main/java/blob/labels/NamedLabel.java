package blob.labels;

/** A widget that shows a text. */
public interface NamedLabel {
	/**
	 * The text the widget shows now.
	 */
	String getText();
}

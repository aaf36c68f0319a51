package blob.ui;

/** Something that can be switched into edit mode. */
public interface Editable {
	/**
	 * True enters edit mode, false leaves it.
	 */
	void setEditable(boolean value);
}

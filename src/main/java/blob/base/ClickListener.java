package blob.base;

/** Told when a button is clicked; source is the button. */
public interface ClickListener {
	void onClick(Object source);
}

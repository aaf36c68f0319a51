package blob.protocol;

/** A text table: text i is a string of the console's table. */
public abstract class TextTable extends blob.component.TextTable {
	public abstract String getText(int i);
}

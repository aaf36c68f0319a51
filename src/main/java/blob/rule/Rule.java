package blob.rule;

/** Puts a text value into the form a parameter accepts. */
public interface Rule {
	String apply(String text);
}

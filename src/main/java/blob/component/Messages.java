/*
 * Declares eleven text getters, one per position, each read through its own method rather than by
 * an index.
 */
package blob.component;

/** The console's message texts. */
public interface Messages {
	String getFirstText();

	String getSecondText();

	String getThirdText();

	String getFourthText();

	String getFifthText();

	String getSixthText();

	String getSeventhText();

	String getEighthText();

	String getNinthText();

	String getTenthText();

	String getLastText();
}

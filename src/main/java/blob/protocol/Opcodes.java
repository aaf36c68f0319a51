/*
 * Reads a console's opcode tables by index, one getter per table, plus the version of the tables.
 */
package blob.protocol;

/** A console's opcodes, by index. */
public interface Opcodes {
	int getFirstOpcode(int i);

	int getSecondOpcode(int i);

	int getThirdOpcode(int i);

	int getFourthOpcode(int i);

	int getFifthOpcode(int i);

	int getSixthOpcode(int i);

	int getToggleOpcode(int i);

	int getTableVersion();
}

package blob.component;

/** Command ids: types and parameters. */
public interface Commands {
	int getTypeA();

	int getTypeB();

	int getTypeC();

	int getTypeD();

	/**
	 * Maps a parameter index to its id.
	 */
	int mapParam(int i);
}

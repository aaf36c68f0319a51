package blob.table;

// the ids of an FX layout in the channel id map: additive, and each group's block and selector
public interface ParamTable {
	String address(int id);

	int getMapperId();

	int getOutputId(int index);

	int getSourceId(int index);

	default int additiveIndex() {
		return getMapperId();
	}

	default int blockIndex(int group) {
		return getOutputId(group);
	}

	default int groupIndex(int group) {
		return getSourceId(group);
	}
}

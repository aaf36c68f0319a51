package blob.cues;

import blob.sheet.Sheet;

// a cue list: cues that each recall a scene
public interface CueSheet extends Sheet {
	boolean isSupported();
	void insertCue(int sceneIndex, int afterCue);
	void moveCue(int sourceIndex, int targetIndex);
	boolean canUndo();
	boolean canRedo();
	void onLayoutChanged(int x, int y, int width, int height);
	void onCueMoved(int index, int x, int y);
}

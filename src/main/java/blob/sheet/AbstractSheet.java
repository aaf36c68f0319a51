package blob.sheet;

import blob.binding.Observable;
import blob.cues.CueSheet;

import java.util.List;

// a show's sheet: its mode chooses the view (scenes or cue list)
public abstract class AbstractSheet implements Sheet {
	public abstract Observable<Integer> getShowMode();
	public abstract Sheet getActiveCueList();
	public abstract <T extends Sheet> T getView(int cueSheet);
	public abstract CueSheet getCueList();

	// no edit history is kept
	public boolean canUndo() {
		return false;
	}

	public boolean canRedo() {
		return false;
	}

	public static <T> T next(List<T> items, int index) {
		return index + 1 < items.size() ? items.get(index + 1) : null;
	}

	public static <T> T previous(List<T> items, int index) {
		return index > 0 && index <= items.size() ? items.get(index - 1) : null;
	}
}

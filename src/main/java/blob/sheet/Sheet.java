package blob.sheet;

import blob.binding.Observable;
import blob.collections.ObservableList;

// a list of items (scenes or cues) with a selected and an active one
public interface Sheet {
	Observable<Integer> getSelectedIndex();
	Observable<Integer> getActiveIndex();
	ObservableList<? extends SheetItem> getItems();
	int getItemCount();
	SheetItem getItem(int index);
	boolean isEditable();
	void renameItem(int index, String name);
	void setItemName(SheetItem item, String name);
	void clearItem(SheetItem item);
	void selectItem(int index);
	void removeItemAt(int index);
	SheetItem getNextItem(int index);
	SheetItem getPreviousItem(int index);
}

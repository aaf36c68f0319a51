package blob.scenelist;

import blob.sheet.SheetItem;

// a scene of a scene list, by its index
public interface Scene extends SheetItem {
}

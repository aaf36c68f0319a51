package blob.sheet;

// an item of a sheet, by its index
public interface SheetItem {
	int getIndex();
}

package blob.options;

/** An option (a shown value) at an index. */
public class IndexedItem<T> extends Option<T> {
    public IndexedItem(T value, int index) {
        super(value, index);
    }

    public static <T> IndexedItem<T> of(T value, int index) {
        return new IndexedItem<>(value, index);
    }
}

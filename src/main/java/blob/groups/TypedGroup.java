package blob.groups;

/** A group whose groups are of one type. */
public class TypedGroup<T> extends ParamGroup {
    public final Class<T> type;

    public TypedGroup(Class<T> type) {
        this.type = type;
    }
}

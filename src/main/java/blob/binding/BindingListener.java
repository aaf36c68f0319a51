package blob.binding;

/** A listener of any value: told the new value and who changed it. */
public interface BindingListener extends ChangeListener<Object> {}

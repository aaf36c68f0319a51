package blob.data;

import blob.binding.ChangeListener;

/** A listener of any value: told the new value and who changed it. */
public interface DataListener extends ChangeListener<Object> {}

package blob.chooser;

import blob.binding.Value;
import blob.slots.Options;

/** Makes the label a slot chooser shows for a slot. */
public interface SlotLabelProvider {
	Value<?> createLabel(Options slot, int index);
}

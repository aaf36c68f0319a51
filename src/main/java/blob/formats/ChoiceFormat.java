package blob.formats;

import blob.choice.EnumOption;
import blob.choice.EnumParam;

/** A choice among options, and the value it starts at. */
public class ChoiceFormat extends EnumParam {
    public final int defaultValue;

    public ChoiceFormat(String name, EnumOption[] options, int defaultValue) {
        super(name, options);
        this.defaultValue = defaultValue;
    }
}

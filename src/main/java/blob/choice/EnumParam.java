/*
 * A named descriptor listing its options. forValue scans them in order and returns the first whose
 * device value matches, so when values repeat the earlier option wins.
 */
package blob.choice;

import blob.info.Descriptor;

public class EnumParam implements Descriptor {
    public final String name;
    public final EnumOption[] options;

    public EnumParam(String name, EnumOption[] options) {
        this.name = name;
        this.options = options;
    }

    // the option the device value stands for, or null
    public EnumOption forValue(int value) {
        for (EnumOption option : options) {
            if (option.value == value) return option;
        }
        return null;
    }
}

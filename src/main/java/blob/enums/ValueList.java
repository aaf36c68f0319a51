package blob.enums;

import java.util.ArrayList;

// a list of values a device offers (names of its channels)
public class ValueList<T> extends ArrayList<T> {
}

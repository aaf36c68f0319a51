package blob.info;

// Describes what a parameter's values mean (e.g. blob.choice.EnumParam).
public interface Descriptor {
}

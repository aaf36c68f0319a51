package blob.processing;

// a device of a processing chain (a channel's processor)
public interface Processor {
}

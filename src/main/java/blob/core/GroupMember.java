package blob.core;

/** A group that is one of a typed group's members. */
public interface GroupMember {
}

package blob.views;

/** How a group lays out its groups. */
public enum GroupStyle {
    COLUMNS
}

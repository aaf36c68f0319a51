package blob.extras;

// a panel a model adds to the program's screens
public interface ExtraPanel {
}

package blob.layout;

// Makes the on-screen parts of a surface's controls; the mapping only passes it on.
public class ControlFactory {
}

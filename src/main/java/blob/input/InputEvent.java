package blob.input;

/** The input (tap, key or control) that chose a menu action. */
public class InputEvent {
}

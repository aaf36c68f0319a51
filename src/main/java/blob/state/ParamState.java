package blob.state;

/** The state of one value in a chain's table of slot values. */
public class ParamState {
}

package blob.groups;

/** A plain group of values and groups. */
public class BasicGroup extends ParamGroup {
}

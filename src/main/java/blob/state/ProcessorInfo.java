package blob.state;

/** What a panel is told about a processor when bound to it. */
public class ProcessorInfo {}

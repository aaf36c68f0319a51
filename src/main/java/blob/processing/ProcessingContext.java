package blob.processing;

// an engine's processors, by slot
public final class ProcessingContext<P extends Processor> {
	public final Object[] processors;

	public ProcessingContext(Object[] processors) {
		this.processors = processors;
	}
}

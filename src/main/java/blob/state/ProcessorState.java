package blob.state;

import blob.binding.Binding;
import blob.processors.Processor;

/** A processor's state: its name, output and input values and its gate (or null). */
public class ProcessorState extends Processor {
	public String name;
	private final Binding<?> output, input;
	private final ProcessorState gate;

	public ProcessorState(String name, Binding<?> output, Binding<?> input, ProcessorState gate) {
		this.name = name;
		this.output = output;
		this.input = input;
		this.gate = gate;
	}

	public Binding<?> getOutput() {
		return output;
	}

	public Binding<?> getInput() {
		return input;
	}

	public ProcessorState getGate() {
		return gate;
	}
}

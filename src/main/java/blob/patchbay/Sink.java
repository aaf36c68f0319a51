package blob.patchbay;

import blob.binding.Value;

/** An output port, fed from the source its group and input parameters pick (1-based, 0 = none). */
public class Sink extends Port implements PortSelection {

	private Value<Integer> inputParam;
	private Value<Integer> groupParam;

	public Sink(int number) {
		super(number);
	}

	public void setInputParam(Value<Integer> p) {
		inputParam = p;
	}
	public Value<Integer> getInputParam() {
		return inputParam;
	}
	public void setGroupParam(Value<Integer> p) {
		groupParam = p;
	}
	public Value<Integer> getGroupParam() {
		return groupParam;
	}
}

package blob.control;

import blob.binding.Value;

// a strip control and the value it shows
public class Network {
	private final Value<Integer> value;

	public Network(Value<Integer> value) {
		this.value = value;
	}

	public Value<Integer> getValue() {
		return value;
	}
}

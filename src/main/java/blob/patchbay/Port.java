package blob.patchbay;

import blob.binding.Value;
import blob.channel.Options;
import blob.meter.Meter;
import blob.node.Element;
import blob.param.IconParam;

/** A signal source or destination, numbered from 1 within its chain. */
public class Port extends Element {

	public final int number;
	public String label;
	public Element slot;
	public Meter meter;
	public boolean routable;

	private Value<Boolean> muteParam;
	private Value<String> nameParam;
	private Value<Integer> colorParam;
	private IconParam icon;

	public Port(int number) {
		this.number = number;
	}
	public Port(int number, String name) {
		this(number);
		label = name;
	}

	public static Port of(int number, Options options) {
		return new Port(number, options.name);
	}

	public void setName(String name) {
		label = name;
	}
	public String getDisplayName() {
		return label;
	}

	public void setMuteParam(Value<Boolean> p) {
		muteParam = p;
	}
	public void setNameParam(Value<String> p) {
		nameParam = p;
	}
	public Value<String> getNameParam() {
		return nameParam;
	}
	public void setColorParam(Value<Integer> p) {
		colorParam = p;
	}
	public void setIcon(IconParam icon) {
		this.icon = icon;
	}
}

package blob.patchbay;

import blob.binding.Value;
import blob.channel.Options;
import blob.meter.Meter;
import blob.node.Element;
import blob.param.IconParam;

/** A signal source or destination, numbered from 1 within its chain. */
public class Port extends Element {

	public final int number;
	/** The port's position in its chain (number - 1). */
	public final int index;
	/** The chain the port belongs to, if it is known. */
	public Chain<?> owner;
	public boolean fixed, connectable;
	public String label;
	public Element slot;
	public Meter meter;
	public boolean routable;
	/** Where the port's line mark is drawn: 0 none. */
	public int line;

	private Value<Boolean> muteParam;
	private Value<String> nameParam;
	private Value<Integer> colorParam;
	private IconParam icon;

	public Port(int number) {
		this.number = number;
		index = number - 1;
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
	public int getIndex() {
		return index;
	}
	/** The chain's name and the port's, as a routing dialog shows a source. */
	public static String describe(Port port, Chain<?> chain) {
		return port == null ? chain.name : chain.name + " " + port.getDisplayName();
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
	public IconParam getIcon() {
		return icon;
	}
	/** The port's level, or null for a port that carries no signal. */
	public Value<Float> getBinding() {
		return meter;
	}
}

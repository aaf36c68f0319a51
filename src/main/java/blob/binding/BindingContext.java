/*
 * Each method builds an Action whose target is a text key: either a fixed word, or a word followed
 * by the channel, index, path or prefix it concerns, separated by spaces. All of them go through
 * target, so a subclass that overrides it changes the Action made for every key.
 */
package blob.binding;

import blob.action.Action;
import blob.device.Device;

// Makes the mixer targets a mapping binds its controls to.
public class BindingContext {

	/**
	 * Returns a fresh Action on each call, not secondary and with slot -1; callers chain
	 * secondary() or slot() on it.
	 */
	protected Action target(String name) { return new Action(name); }

	public Action empty() { return target("empty"); }
	public Action parameter(String path) { return target("param " + path); }
	/**
	 * For example, channelParameter(3, "eq/gain") gives the target "ch 3 eq/gain".
	 */
	public Action channelParameter(int channel, String path) { return target("ch " + channel + " " + path); }
	public Action channelFader(int channel) { return target("fader " + channel); }
	public Action channelSelect(int channel) { return target("select " + channel); }
	public Action channelFocus(int channel) { return target("focus " + channel); }
	public Action channelMute(int channel) { return target("mute " + channel); }
	public Action channelSolo(int channel) { return target("solo " + channel); }
	public Action layer(int index) { return target("layer " + index); }
	public Action controlState(Device device, String controlId, int slot) { return target("state " + controlId + " " + slot); }
	public Action group(String labelPrefix) { return target("group " + labelPrefix); }
	public Action groupState(String labelPrefix, int slot) { return target("groupState " + labelPrefix + " " + slot); }
	public Action flip() { return target("flip"); }
	public Action spill() { return target("spill"); }
	public Action tapTempo() { return target("tapTempo"); }
	public Action mainFader() { return target("mainFader"); }
	public Action mainSolo() { return target("mainSolo"); }
	public Action mainMute() { return target("mainMute"); }
	public Action mainKnob() { return target("mainKnob"); }
}

/*
 * Holds one console's desk model and a single hardware settings section, and turns a strip
 * configuration into named channel options. Settings owns one Section, a Properties table whose
 * getInt reads an integer key with a fallback.
 */
package blob.console;

import blob.app.Context;
import blob.channel.Options;
import blob.desk.DeskModel;
import blob.strip.StripConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** The context of one console: its desk model and settings. */
public class ConsoleContext extends Context<ConsoleContext> {

	public final DeskModel desk;
	private final Settings settings = new Settings();

	public ConsoleContext(DeskModel desk) {
		this.desk = desk;
	}

	public Settings settings() {
		return settings;
	}

	/**
	 * Numbering starts at 1, so a config named "Aux" with count 3 gives options "Aux 1", "Aux 2"
	 * and "Aux 3".
	 */
	public List<Options> channels(StripConfig config) {
		List<Options> result = new ArrayList<>(config.count);
		for(int i = 1; i <= config.count; i++) result.add(new Options(config.name + " " + i));
		return result;
	}

	public static final class Settings {
		private final Section hardware = new Section();

		public Section hardware() {
			return hardware;
		}
	}

	public static final class Section extends Properties {
		/**
		 * The stored text is trimmed before parsing, so " 48 " reads as 48; a missing key gives
		 * the fallback, while non-numeric text throws NumberFormatException.
		 */
		public int getInt(String key, int value) {
			String v = getProperty(key);
			return v == null ? value : Integer.parseInt(v.trim());
		}
	}
}

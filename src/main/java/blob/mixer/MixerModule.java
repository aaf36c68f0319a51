package blob.mixer;

import blob.ports.Input;

/** The module of a channel slot: its kind, its main and alternative inputs. */
public class MixerModule {
	public final Type type;
	public final Input[] inputs;

	public MixerModule(Type type, Input main, Input alt) {
		this.type = type;
		inputs = new Input[] { main, alt };
	}

	public enum Type {
		INPUT("Input"), AUX("Aux");

		private final String label;

		Type(String label) {
			this.label = label;
		}

		public String label() {
			return label;
		}
	}
}

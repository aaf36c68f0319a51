/*
 * Exposes a string value as the index of that string among fixed labels, and the string value
 * stays the only state. A listener on the source turns every new string into its index, and set
 * writes the chosen label back to the source.
 */
package blob.param;

import blob.binding.Value;
import blob.info.Descriptor;
import blob.lookup.Lookup;

import java.util.Arrays;
import java.util.List;

/** The position of a text parameter's value among fixed labels. */
public class ChoiceParam extends Value<Integer> {

	public final List<String> labels;
	public final Lookup.Provider options;
	private final Value<String> source;

	public ChoiceParam(Value<String> source, String labels[], Lookup.Provider options) {
		// A source string that is not among the labels gives -1.
		super(Arrays.asList(labels).indexOf(source.get()));
		this.labels = Arrays.asList(labels);
		this.options = options;
		this.source = source;
		source.addListener((v, from) -> super.set(this.labels.indexOf(v), from));
	}
	public ChoiceParam(Value<String> source, String labels[], Descriptor options) {
		this(source, labels, () -> options);
	}

	@Override
	public void set(Integer index, Object from) {
		// An index outside the labels throws from List.get before the source changes.
		source.set(labels.get(index), from);
	}
}

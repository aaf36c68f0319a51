package blob.text;

import blob.binding.Value;
import blob.routed.RoutedValue;

/** A text formatted from its arguments, values read when it is: it changes when they do. */
public class FormattedValue extends Value<String> {
	private final String format;
	private final Object[] args;

	public FormattedValue(String format, Object... args) {
		this.format = format;
		this.args = args;
		for (Object a : args) {
			if (a instanceof RoutedValue r)
				r.attach();
			if (a instanceof Value<?> v)
				v.addListener((n, source) -> fireChanged(source));
		}
	}

	@Override
	public String get() {
		Object[] shown = args.clone();
		for (int i = 0; i < shown.length; i++)
			if (shown[i] instanceof Value<?> v)
				shown[i] = v.get();
		return String.format(format, shown);
	}
}

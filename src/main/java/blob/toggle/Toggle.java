package blob.toggle;

import blob.app.Context;
import blob.binding.Binding;
import blob.render.Renderer;
import blob.widgets.Widget;

/** A switch bound to a flag: a tap flips it; inverted, it shows on while the flag is off. */
public class Toggle extends Widget {
	public String text;
	public boolean inverted;
	private Binding<Boolean> binding;

	public Toggle(Context<?> context, String text) {
		super(context);
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void bind(Binding<Boolean> binding) {
		this.binding = binding;
	}

	public boolean isOn() {
		return binding != null && binding.get() != inverted;
	}

	@Override
	public boolean touchDown(float px, float py, int button) {
		if (binding == null)
			return false;
		binding.set(!binding.get(), this);
		return true;
	}

	@Override
	public void draw(Renderer renderer, float alpha) {
		renderer.setColor(isOn() ? 0xffffa000 : 0xff404040);
		renderer.fill(x, y, width, height);
		renderer.text(text, x, y);
	}

	/** A toggle whose text is set later. */
	public static class Text extends Toggle {
		public Text(Context<?> context) {
			super(context, "");
		}
	}
}

package blob.presetdialog;

import blob.context.UiContext;
import blob.elements.Element;
import blob.storage.PresetStore;
import blob.presets.SceneStore;
import blob.view.View;

/** The presets of an element: scenes and channel presets to pick from. */
public class PresetDialog extends View {
	public final Element<?> target;
	public final SceneStore scenes;
	public final PresetStore presets;

	public PresetDialog(UiContext context, Element<?> target, SceneStore scenes, PresetStore presets) {
		super(context);
		this.target = target;
		this.scenes = scenes;
		this.presets = presets;
	}

	public void show() {
		context.showDialog(this);
	}
}

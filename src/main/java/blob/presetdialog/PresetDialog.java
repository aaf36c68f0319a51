package blob.presetdialog;

import blob.context.UiContext;
import blob.elements.Element;
import blob.menu.MenuBuilder;
import blob.sheet.SceneItem;
import blob.storage.PresetStore;
import blob.presets.SceneStore;
import blob.tools.ToolMenu;

import java.util.Objects;

/** The presets of an element: the show's scenes, a tap on one recalls it (as the show selects one) and closes the
 * dialog; and the channel presets. */
public class PresetDialog extends ToolMenu {
	public final Element<?> target;
	public final SceneStore scenes;
	public final PresetStore presets;

	public PresetDialog(UiContext context, Element<?> target, SceneStore scenes, PresetStore presets) {
		super(context, list(scenes), scenes::selectItem);
		this.target = target;
		this.scenes = scenes;
		this.presets = presets;
	}

	// a scene by its number and name (an unnamed one by its number)
	private static MenuBuilder list(SceneStore scenes) {
		MenuBuilder menu = new MenuBuilder();
		for (int i = 0; i < scenes.getItemCount(); i++)
			menu.addItem(i, (i + 1) + " " + Objects.toString(((SceneItem) scenes.getItem(i)).name.get(), ""), null, 0);
		return menu;
	}

	public void show() {
		context.showDialog(this);
	}
}

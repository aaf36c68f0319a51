package blob.consoleui;

import blob.actions.MenuAction;
import blob.binding.Value;
import blob.channel.ChannelTool;
import blob.console.ConsoleDescriptor;
import blob.context.UiContext;
import blob.controls.Button;
import blob.elements.ElementRef;
import blob.header.HeaderView;
import blob.input.InputEvent;
import blob.layout.MainLayout;
import blob.menu.Menu;
import blob.menu.MenuBuilder;
import blob.model.ItemContext;
import blob.navigation.Navigator;
import blob.options.Option;
import blob.pickers.Dropdown;
import blob.screenbase.Screen;
import blob.settings.ChannelSettings;
import blob.state.MixerState;
import blob.strips.StripView;
import blob.tools.ToolMenu;
import blob.ui.Metrics;
import blob.view.View;

import java.util.ArrayList;
import java.util.List;

/** The console's main layout, made of what the window's descriptor gives: the header with the channel selector, a
 * button for each menu entry and setup menu item, the selected channel's button (its panel), the presets button, the
 * buttons of the window's screen's pages and the selected channel's tools, then the selected channel's input and output
 * strips. */
public class ConsoleMainLayout extends MainLayout {
	public final Value<Integer> selected = new Value<>(0);
	public final HeaderView header;
	public final Button channel = new Button(context, "");
	public final StripView inputStrip, outputStrip;
	private final List<View> buttons = new ArrayList<>();

	public ConsoleMainLayout(UiContext context) {
		super(context);
		ConsoleDescriptor descriptor = context.descriptor;
		MixerState<?> state = context.navigator.state;
		header = descriptor.createHeaderView(context);
		Option<?>[] names = new Option<?>[state.channels.length];
		Dropdown selector = new Dropdown(context, "Channel");
		header.add(selector);
		add(header);
		for (MenuAction entry : descriptor.menuEntries())
			addButton(entry.title, entry.stage);
		MenuBuilder setup = new MenuBuilder();
		descriptor.createSetupMenu(context).buildMenu(setup);
		for (MenuBuilder.Item item : setup.items)
			addButton(item.title(), item.id());
		channel.onClick = v -> descriptor.createPanelLauncher().launch(context, new ChannelSettings(), selected.get(), state);
		buttons.add(channel);
		Button presets = new Button(context, "Presets");
		presets.onClick = v -> descriptor.openPresets(context, new ElementRef(null), state);
		buttons.add(presets);
		addPage("Channel routing", 109);
		addPage("Output routing", 104);
		addPage("Routing matrix", 110);
		Button tools = new Button(context, "Tools");
		tools.onClick = v -> {
			ChannelTool tool = context.screen.channelTools.get(selected.get());
			Menu menu = new Menu();
			tool.createMenu(menu, new Menu());
			ToolMenu shown = new ToolMenu(context, menu, id -> tool.onAction(id, new InputEvent()));
			shown.items.addAll(tool.items().list);
			context.showDialog(shown);
		};
		buttons.add(tools);
		buttons.forEach(this::add);
		inputStrip = descriptor.createInputStrip(context, true, 0);
		outputStrip = descriptor.createOutputStrip(context, false, 0);
		add(inputStrip);
		add(outputStrip);
		// the channels as named now: on a selection, and when the mixer's names change
		selected.addListener((slot, by) -> {
			for (int i = 0; i < names.length; i++)
				names[i] = Option.of(state.channels[i].name);
			inputStrip.strip.bind(state.channels[(Integer) slot].options, new ItemContext<>());
			outputStrip.strip.bind(state.channels[(Integer) slot].options, new ItemContext<>());
			channel.text = state.channels[(Integer) slot].name;
		});
		state.names.addListener((v, by) -> selected.fireChanged(this));
		selector.bind(selected, names);
		if (names.length > 0)
			selected.fireChanged(this);
	}

	// a screen's button opens the screen the descriptor makes for its stage; a stage it has none for does nothing
	private void addButton(String title, int stage) {
		Button button = new Button(context, title);
		button.onClick = v -> {
			Navigator navigator = context.navigator;
			Screen<?, ?, ?> screen = context.descriptor.screens.create(stage);
			if (screen != null)
				navigator.open(screen);
		};
		buttons.add(button);
	}

	private void addPage(String title, int id) {
		Button button = new Button(context, title);
		button.onClick = v -> context.screen.open(id);
		buttons.add(button);
	}

	@Override
	public void layoutChildren() {
		header.setBounds(x, y, width, header.prefHeight());
		float top = flow(buttons, x, y + header.height + Metrics.spacing, width) + Metrics.spacing;
		inputStrip.setBounds(x, top, width / 2, y + height - top);
		outputStrip.setBounds(x + width / 2, top, width / 2, y + height - top);
	}
}

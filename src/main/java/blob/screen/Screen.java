package blob.screen;

import blob.pages.ToolPage;
import blob.project.Project;
import blob.routingpages.ChannelRouting;
import blob.routingpages.OutputRouting;
import blob.ui.Context;

import java.util.HashMap;
import java.util.Map;

/** The tool pages of a project in one window; opens one by its page id, closing the one open before. */
public class Screen {
	public final Context window;
	public final Project<?> project;
	private final Map<Integer, ToolPage> pages = new HashMap<>();
	private ToolPage current;

	public Screen(Context window, Project<?> project) {
		this.window = window;
		this.project = project;
		new ChannelRouting(this);
		new OutputRouting(this);
	}

	public void register(ToolPage page) {
		pages.put(page.id, page);
	}

	public ToolPage open(int id) {
		ToolPage page = pages.get(id);
		if (current != null)
			current.hide();
		current = page;
		page.show();
		return page;
	}
}

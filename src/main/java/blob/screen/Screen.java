package blob.screen;

import blob.channel.ChannelTool;
import blob.pages.ToolPage;
import blob.project.Project;
import blob.resizetap.ResizeTap;
import blob.routing.RoutingMatrix;
import blob.routingpages.ChannelRouting;
import blob.routingpages.OutputRouting;
import blob.sendtap.SendTap;
import blob.tools.ViewTool;
import blob.ui.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The tool pages of a project in one window; opens one by its page id, closing the one open before. */
public class Screen {
	public final Context window;
	public final Project<?> project;
	private final Map<Integer, ToolPage> pages = new HashMap<>();
	private ToolPage current;
	/** The channel tools, one a slot, and the view tool. */
	public final List<ChannelTool> channelTools = new ArrayList<>();
	public final ViewTool viewTool;

	public Screen(Context window, Project<?> project) {
		this.window = window;
		this.project = project;
		new ChannelRouting(this);
		new OutputRouting(this);
		new RoutingMatrix(this);
		window.project = project;
		window.screen = this;
		for (int i = 0; i < project.slots.length; i++)
			channelTools.add(new SendTap(this, i));
		viewTool = new ResizeTap(this);
	}

	public void register(ToolPage page) {
		pages.put(page.id, page);
	}

	public ToolPage open(int id) {
		ToolPage page = pages.get(id);
		close();
		current = page;
		page.show();
		return page;
	}

	/** Closes the open page; false if none was open. */
	public boolean close() {
		if (current == null)
			return false;
		current.hide();
		current = null;
		return true;
	}
}

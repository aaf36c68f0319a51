package blob.sendfx;

import blob.project.Project;

/** A project's sends module: its project and how send panels show. */
public class SendModule {
	public final Project<?> project;
	public final Preferences preferences = new Preferences();

	public SendModule(Project<?> project) {
		this.project = project;
	}

	public static final class Preferences {
		public final Display display = new Display();
	}

	public static final class Display {
		public boolean expanded;
	}
}

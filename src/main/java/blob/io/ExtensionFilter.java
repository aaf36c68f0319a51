package blob.io;

import java.io.File;
import java.io.FileFilter;

// Accepts files whose name ends with the extension
public final class ExtensionFilter implements FileFilter {
	private final String extension;

	public ExtensionFilter(String extension) {
		this.extension = extension;
	}

	@Override
	public boolean accept(File file) {
		return file.isFile() && file.getName().endsWith(this.extension);
	}
}

package blob.assets;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

// the files shipped with the program, read from its class path
public final class Assets {
	public interface Loader {
		InputStream open(String path) throws IOException;
	}

	public static Loader loader = path -> {
		InputStream stream = Assets.class.getClassLoader().getResourceAsStream(path);
		if (stream == null)
			throw new FileNotFoundException(path);
		return stream;
	};

	private Assets() {
	}
}

package blob.tree;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

// parses JSON text into a TreeNode (Gson reads the text)
public final class PushTreeParser {
	public TreeNode parse(Reader reader) throws IOException {
		try {
			return new TreeNode(JsonParser.parseReader(reader));
		} catch (RuntimeException e) {
			// Gson's runtime parse errors come out as IOException, with the cause kept.
			throw new IOException(e);
		}
	}
}

package blob.tree;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// parses JSON text into a TreeNode: objects are maps, arrays lists of TreeNodes
public final class PushTreeParser {
	private PushbackReader in;

	public TreeNode parse(Reader reader) throws IOException {
		in = new PushbackReader(reader);
		return new TreeNode(value());
	}

	private int next() throws IOException {
		int c;
		while (Character.isWhitespace(c = in.read())) {
		}
		return c;
	}

	private Object value() throws IOException {
		int c = next();
		if (c == '{') {
			Map<String, Object> map = new LinkedHashMap<>();
			if ((c = next()) != '}') {
				in.unread(c);
				do {
					String key = (String) value();
					if (next() != ':')
						throw new IOException("':' expected");
					map.put(key, value());
				} while ((c = next()) == ',');
				if (c != '}')
					throw new IOException("'}' expected");
			}
			return map;
		}
		if (c == '[') {
			List<TreeNode> list = new ArrayList<>();
			if ((c = next()) != ']') {
				in.unread(c);
				do {
					list.add(new TreeNode(value()));
				} while ((c = next()) == ',');
				if (c != ']')
					throw new IOException("']' expected");
			}
			return list;
		}
		if (c == '"') {
			StringBuilder text = new StringBuilder();
			while ((c = in.read()) != '"') {
				if (c < 0)
					throw new IOException("unterminated string");
				if (c == '\\') {
					c = in.read();
					c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'u' ? Integer.parseInt("" + (char) in.read() + (char) in.read() + (char) in.read() + (char) in.read(), 16) : c;
				}
				text.append((char) c);
			}
			return text.toString();
		}
		StringBuilder word = new StringBuilder();
		for (; c >= 0 && ",:]} \t\r\n".indexOf(c) < 0; c = in.read())
			word.append((char) c);
		if (c >= 0)
			in.unread(c);
		String w = word.toString();
		switch (w) {
			case "true": return Boolean.TRUE;
			case "false": return Boolean.FALSE;
			case "null": return null;
			default:
				try {
					return w.contains(".") || w.contains("e") || w.contains("E") ? (Object) Double.parseDouble(w) : (Object) Long.parseLong(w);
				} catch (NumberFormatException e) {
					throw new IOException("bad value: " + w);
				}
		}
	}
}

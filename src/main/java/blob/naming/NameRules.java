package blob.naming;

import blob.rule.Rule;

public final class NameRules {
	// the console keeps channel names of up to 8 characters
	public static final Rule CHANNEL_NAME = s -> s.length() > 8 ? s.substring(0, 8) : s;

	private NameRules() {}
}

package blob.paramtable;

import blob.choice.EnumParam;

import java.util.LinkedHashMap;
import java.util.Map;

// the option tables of an engine's parameters, by key
public abstract class ParamTable {
	public final Map<String, EnumParam> options = new LinkedHashMap<>();

	public abstract void registerOptions();
}

package blob.mapping;

import blob.device.Device;

import java.util.List;

// The program's surface mappings; a device gets the enabled one for its model id.
public final class MappingList {

	public static List<BaseMapping> all(Device device) {
		return List.of(new SurfaceMapping(device));
	}

	public static BaseMapping forModel(Device device, int modelId) {
		for (BaseMapping mapping : all(device)) {
			if (mapping.isEnabled() && mapping.getModelId() == modelId) {
				return mapping;
			}
		}
		return null;
	}
}

/*
 * An abstract description of one mixer family that subclasses fill in. It gives identity values to
 * report, plus factories for the probe, protocol, address parsing, name lists and per-index
 * models.
 */
package blob.driver;

import blob.address.Address;
import blob.device.DeviceInfo;
import blob.discovery.DeviceProbe;
import blob.enums.ValueList;
import blob.model.MixerModel;
import blob.net.Endpoint;
import blob.protocol.Protocol;

import java.util.List;

// a family of mixers: its models, protocol, probe and default names
public abstract class MixerDriver {
	public final String name;
	/**
	 * Built at field initialisation, so it holds this driver before the subclass constructor has
	 * run; don't read subclass state through it during construction.
	 */
	protected final DriverContext context = new DriverContext(this);

	public MixerDriver(String name) {
		this.name = name;
	}

	public abstract int getTypeId();

	public abstract String getResourceKey();

	public abstract int getRevision();

	public abstract DeviceProbe createProbe(Endpoint endpoint, DeviceInfo info);

	public abstract Address parseAddress(String text);

	public abstract List<ModelEntry> getModels();

	public abstract ValueList<String>[] createNameLists();

	public abstract Protocol createProtocol();

	public abstract String getShortName();

	public abstract MixerModel[] createModels(int index);
}

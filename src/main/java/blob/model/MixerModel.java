package blob.model;

import blob.address.Address;
import blob.core.Engine;
import blob.driver.DriverContext;

// one model a driver offers: its features, its engine and the addresses it answers at
public abstract class MixerModel {
	public final DriverContext context;
	public final int index;
	public final Features features = new Features();

	public MixerModel(DriverContext context, int index) {
		this.context = context;
		this.index = index;
	}

	public Features settings() {
		return features;
	}

	public abstract Engine<?> createEngine();

	public abstract Address[] getAddresses();
}

package blob.driver;

// what a driver's models are made in
public final class DriverContext {
	public final MixerDriver driver;

	public DriverContext(MixerDriver driver) {
		this.driver = driver;
	}
}

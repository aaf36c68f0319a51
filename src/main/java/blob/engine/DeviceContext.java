package blob.engine;

// the engine as the FX chain's devices see it
public abstract class DeviceContext extends blob.remote.RemoteEngine {
}

package blob.engine;

// the engine of a console's main FX rack
public abstract class MainContext extends DeviceContext {
}

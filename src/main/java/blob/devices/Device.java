package blob.devices;

import blob.control.ControlHandler;
import blob.params.ParamBlock;

import java.util.ArrayList;
import java.util.List;

/** A device of an owner (the engine it runs in): its blocks of values and its ports. */
public abstract class Device<T> {
    public final T owner;
    public final ParamBlock[] blocks;
    private final List<Port> ports = new ArrayList<>();

    protected Device(T owner, ParamBlock[] blocks) {
        this.owner = owner;
        this.blocks = blocks;
    }

    public Port getPort(int index) {
        while (ports.size() <= index) ports.add(new Port());
        return ports.get(index);
    }

    /** A port of the device and what handles its messages. */
    public static final class Port {
        public ControlHandler handler;
    }
}

package blob.data;

import blob.binding.Observable;
import blob.observable.Value;
import blob.codec.Codec;
import blob.routing.Router;

// a value kept at one device address: a set with a source is sent to the device, what the device sends is received
public class DataNode<T> extends Value<T> {
	protected final Router router;
	public final String address;
	private final Codec<T> codec;

	public DataNode(Router router, String address, T value, Codec<T> codec) {
		super(value);
		this.router = router;
		this.address = address;
		this.codec = codec;
	}

	public static <T> Observable<T> value(T value) {
		return new Value<>(value);
	}

	public static Observable<String> text(String value) {
		return new Value<>(value);
	}

	public static <T> DataNode<T> create(Router router, String address, T value, Codec<T> codec) {
		return new DataNode<>(router, address, value, codec);
	}

	@Override
	public void set(T value, Object source) {
		super.set(value, source);
		if (source != null)
			router.send(address, codec == null ? (byte[]) value : codec.encode(value));
	}

	// a value from the device (what: who else delivered it); callback hears it once kept
	@SuppressWarnings("unchecked")
	public void receive(Object value, Object what, Observable callback) {
		T v = codec == null ? (T) value : codec.decode((byte[]) value);
		super.set(v, what);
		if (callback != null)
			callback.set(v, this);
	}
}

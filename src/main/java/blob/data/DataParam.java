package blob.data;

import blob.binding.Observable;
import blob.codec.Codec;
import blob.routing.Router;

// a data node whose kept value is copied before it is changed (a block of bytes)
public class DataParam<T> extends DataNode<T> {
	public DataParam(Router router, String address, T value, Codec<T> codec) {
		super(router, address, value, codec);
	}

	public static <T> DataParam<T> create(Router router, String address, T value, Codec<T> codec) {
		return new DataParam<>(router, address, value, codec);
	}

	// a value kept here only
	public static <T> Observable<T> local(T value) {
		return value(value);
	}

	@SuppressWarnings("unchecked")
	public T copyValue() {
		T value = get();
		return value instanceof byte[] ? (T) ((byte[]) value).clone() : value;
	}
}

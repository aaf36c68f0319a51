package blob.params;

import blob.choice.EnumParam;
import blob.codec.Codec;
import blob.data.DataNode;
import blob.routing.Router;

// a device value that is one of an EnumParam's options
public class EnumNode extends DataNode<Integer> {
	public final EnumParam param;

	public EnumNode(Router router, String address, int value, EnumParam param) {
		// The value is coded with Codec.SHORT. The param gives its options.
		super(router, address, value, Codec.SHORT);
		this.param = param;
	}
}

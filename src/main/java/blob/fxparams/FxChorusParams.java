package blob.fxparams;

import blob.bytes.Buffer;
import blob.codec.Codec;
import blob.data.DataNode;
import blob.options.Options;
import blob.routing.Router;

import java.util.List;

// the chorus layout's parameters, and the int and float values the engine keeps at mixer addresses
public class FxChorusParams {
	public final Options type = new Options("Type", 1), rate = new Options("Rate", 2), delay = new Options("Delay", 2),
			depth = new Options("Depth", 2), feedback = new Options("Feedback", 2), waveform = new Options("Waveform", 1),
			level = new Options("Level", 2), width = new Options("Width", 2), bypass = new Options("Bypass", 1);
	private final Router router;

	public FxChorusParams(Router router) {
		this.router = router;
	}

	public List<Options> all() {
		return List.of(type, rate, delay, depth, feedback, waveform, level, width, bypass);
	}

	public DataNode<Integer> createInt(String address, int value) {
		return new DataNode<>(router, address, value, Codec.SHORT);
	}

	// the label says how the value shows; the mixer keeps it as a 16-bit word
	public DataNode<Float> createFloat(String address, float value, Object label) {
		return new DataNode<>(router, address, value, new Codec<Float>() {
			public byte[] encode(Float v) {
				byte[] data = new byte[2];
				Buffer.Shorts.put(data, 0, Math.round(v));
				return data;
			}

			public Float decode(byte[] data) {
				return (float) Buffer.Shorts.get(data, 0);
			}
		});
	}
}

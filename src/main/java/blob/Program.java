package blob;

import blob.channel.ChannelType;
import blob.connection.ConnectionInfo;
import blob.console.ConsoleContext;
import blob.context.UiContext;
import blob.desk.DeskModel;
import blob.dlive.DLiveDriver;
import blob.event.EventHub;
import blob.keys.BundledKeyProvider;
import blob.licensing.DefaultLicenseManager;
import blob.mixer.MixerEngine;
import blob.mixer.ui.MixerDescriptor;
import blob.model.MixerModel;
import blob.modules.SendChannel;
import blob.navigation.Navigator;
import blob.net.Endpoint;
import blob.platform.PlatformDeviceInfo;
import blob.project.Project;
import blob.routing.ChannelRange;
import blob.screen.Screen;
import blob.session.Session;
import blob.state.MixerState;
import blob.strip.StripConfig;
import blob.transport.SocketTransport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// The program's start: the licence manager over its folder, the dLive driver's models and engines connected to the
// mixer at the address the settings give, the console's project and tool screen over the first engine's state, and the
// console's descriptor opened in the window.
public final class Program {
	public final DefaultLicenseManager licences;
	public final List<MixerEngine> engines = new ArrayList<>();
	public final List<SocketTransport> transports = new ArrayList<>();
	public final UiContext window = new UiContext();
	public final MixerDescriptor descriptor;
	public final Screen screen;

	public Program(String licenceFolder, Endpoint mixer) throws IOException {
		// The licence manager is built over the given folder. Its device info goes into every
		// engine's ConnectionInfo below.
		licences = new DefaultLicenseManager(licenceFolder, new BundledKeyProvider(), new PlatformDeviceInfo(), "mixing-station", new EventHub());
		// Refreshed once, before any engine connects.
		licences.refresh();
		// Each model gets its own transport and engine. Both lists are filled in step, so an
		// engine and its transport share an index.
		for (MixerModel model : new DLiveDriver().createModels(0)) {
			SocketTransport transport = new SocketTransport(mixer);
			MixerEngine engine = (MixerEngine) model.createEngine();
			engine.connect(new Session(transport), new ConnectionInfo(false, licences.getDeviceInfo()));
			engines.add(engine);
			transports.add(transport);
		}
		// Everything after this reads only the first engine's state. With no models, get(0) throws
		// IndexOutOfBoundsException.
		MixerState<?> state = engines.get(0).state;
		window.navigator = new Navigator(window, state);
		// the desk as the state sizes it: its mixes are the auxes; no buses; local I/O as the desk's default
		DeskModel desk = new DeskModel();
		desk.inputs = strip(state.routing.inputs);
		desk.auxes = strip(state.routing.mixes);
		desk.buses = new StripConfig("Bus", 0);
		desk.mains = strip(state.routing.mains);
		desk.matrices = strip(state.routing.matrices);
		desk.userSignals = 48; // the dLive state names none: 24 over the main sources and 24 over the extended list (Routing splits at 24)
		screen = new Screen(window, new Project<>(new ConsoleContext(desk), state.channels.length, desk.auxes.count));
		// an input slot sends to the FX sends
		ChannelType fxSends = (ChannelType) transports.get(0).fxSendLayout;
		// The project has state.channels.length slots, which always covers the input range.
		for (int i = 0; i < state.routing.inputs.count; i++)
			screen.project.slots[i].send = new SendChannel(fxSends.name, fxSends);
		window.descriptor = descriptor = new MixerDescriptor(window.navigator);
		window.setContent(window.main = descriptor.createMainLayout(window));
	}

	// a range the console lacks has no strips
	private static StripConfig strip(ChannelRange range) {
		return range == null ? new StripConfig("", 0) : new StripConfig(range.name, range.count);
	}

	// settings: licences (the licence folder), mixer.host and mixer.port (where the mixer listens)
	public static void main(String[] args) throws Exception {
		// Both properties are required: a missing or non-numeric mixer.port fails in parseInt.
		Endpoint mixer = new Endpoint(System.getProperty("mixer.host"), Integer.parseInt(System.getProperty("mixer.port")));
		// With no licences property, the folder is "licences".
		Program program = new Program(System.getProperty("licences", "licences"), mixer);
		System.out.println("Connected to " + mixer.host + ":" + mixer.port + ", licence status " + program.licences.getStatus().code);
		// main goes on only once the first transport's join returns.
		program.transports.get(0).join();
	}
}

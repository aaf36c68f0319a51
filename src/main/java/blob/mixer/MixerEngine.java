/*
 * Builds the live model of a connected mixer over a session's transport, and connect() is its only
 * entry point. It attaches the router to the transport, then builds the channel store and the
 * mixer state, with message handlers that keep channel names current. Next come the input channels
 * and their compressor slots, whose processors come from the effect factory's device chain, then
 * the show and preset services, then the tables and views that subclasses supply through the
 * abstract factory methods. The hooks run in a fixed order: onStateCreated, onStateLoaded, then
 * onConnected, and the transport is opened last. Services are shared through the registry and
 * through state.services.
 */
package blob.mixer;

import blob.binding.Value;
import blob.busconfig.BusConfig;
import blob.channel.Channel;
import blob.channel.ChannelType;
import blob.config.ChannelOptions;
import blob.connection.ConnectionInfo;
import blob.console.ConsoleModel;
import blob.control.ControlHandler;
import blob.core.DeviceChain;
import blob.core.Engine;
import blob.data.MessageHandler;
import blob.device.Device;
import blob.device.DeviceInfo;
import blob.effect.EffectFactory;
import blob.event.EventBus;
import blob.extras.ExtraPanel;
import blob.groups.GroupHost;
import blob.layout.LayoutSet;
import blob.library.LibraryManager;
import blob.listing.ChannelListing;
import blob.listing.ListingGroup;
import blob.lookup.Lookup;
import blob.mapping.ChannelMapper;
import blob.message.Message;
import blob.meter.MeterModel;
import blob.model.MixerModel;
import blob.modules.ModuleWrapper;
import blob.options.Options;
import blob.output.OutputBank;
import blob.presets.ChannelPresetStore;
import blob.presets.SceneStore;
import blob.processing.ProcessingContext;
import blob.processing.Processor;
import blob.protocol.AddressBuilder;
import blob.protocol.LegacyAddresses;
import blob.routing.ChannelRange;
import blob.routing.Router;
import blob.scene.SceneReader;
import blob.scenebank.SceneProvider;
import blob.scenefile.SceneFile;
import blob.scenes.ShowController;
import blob.session.DeviceHost;
import blob.session.Session;
import blob.state.MixerState;
import blob.state.StateSource;
import blob.status.StatusBar;
import blob.status.StatusModel;
import blob.store.ChannelStore;
import blob.syncable.Syncable;
import blob.transport.Transport;
import blob.ui.DeviceView;

import java.util.List;
import java.util.concurrent.Executor;

// the engine of a device model: connect() takes it through its lifecycle over a session to the mixer
public abstract class MixerEngine extends blob.engine.DeviceContext implements Engine<MixerModel>, GroupHost {
	protected final MixerModel model;
	/**
	 * The inherited services, under another name; each service connect builds is registered here
	 * for later lookup by class.
	 */
	protected final Services registry = services;
	public final LayoutSet layoutRegistry = new LayoutSet();
	protected final Router output = router;
	public final EventBus eventBus = new EventBus();
	/**
	 * Runs each task at once on the calling thread.
	 */
	public final Executor executor = Runnable::run;
	/**
	 * One feed shared by the options of every channel of the state.
	 */
	public final Value<byte[]> meterFeed = new Value<>();
	/**
	 * Null until connect sets it, which is what isOffline tests.
	 */
	protected ConsoleModel transport;
	public Channel[] channels = new Channel[0];
	public Slot[] slots = new Slot[0];
	public ProcessingContext<Processor> context;
	private boolean passive;

	// what the lifecycle built
	public ChannelStore store;
	public MixerState<?> state;
	public EffectFactory<?> effects;
	public blob.paramtable.ParamTable paramTable;
	public List<ListingGroup> listingGroups;
	public ChannelListing[] listings;
	public StatusBar statusBar;
	public SceneProvider sceneProvider;
	public MeterModel meterModel;
	public StatusModel statusModel;
	public LibraryManager libraryManager;
	public DeviceView deviceView;

	public MixerEngine(MixerModel model) {
		this.model = model;
	}

	// a compressor slot of the input channels
	public static final class Slot {
		public final ModuleWrapper module;

		public Slot(ModuleWrapper module) {
			this.module = module;
		}
	}

	@Override
	public final MixerModel device() {
		return model;
	}

	public Router bus() {
		return router;
	}

	public boolean isOffline() {
		return transport == null;
	}

	@Override
	public boolean isReadOnly() {
		return passive;
	}

	@Override
	public List<Options> groupParameters() {
		return params.all();
	}

	@Override
	public void connect(Session session, ConnectionInfo info) {
		// Kept for isReadOnly and for onConnected, which skips syncing when it is set.
		passive = info.options.passive;
		Transport t = session.transport;
		model.context.driver.createProtocol().describe(t);
		t.attach(router);
		transport = t;
		store = createChannelStore(session);
		registry.register(store);
		// Starts with no channels; describe fills the list before onStateCreated sees the state.
		MixerState<?> state = this.state = new MixerState<>(new blob.channels.Channel[0]);
		state.channelMap = store.createChannelMapper();
		state.router = router;
		registry.register(state);
		describe(t, state);
		// Runs before the input channels, slots and effects exist, so an override must not touch
		// them.
		onStateCreated(state);
		ChannelType inputs = t.inputChannel;
		slots = new Slot[inputs.size];
		channels = new Channel[inputs.size];
		effects = createEffectFactory();
		// The effect factory must be a DeviceChain, and it needs at least inputs.size devices, or
		// the loop below fails with a cast or index error.
		context = new ProcessingContext<>(((DeviceChain<?>) effects).devices);
		// an input channel's processor is the chain's device of its index
		for (int i = 0; i < inputs.size; i++) {
			slots[i] = new Slot(new ModuleWrapper(store.createCompressor(inputs, i, 0)));
			channels[i] = new Channel(new Channel.Info(inputs, i), (Processor) context.processors[i]);
		}
		// each channel of the state carries what its strip binds: an input's over its processor
		for (int i = 0; i < state.channels.length; i++)
			state.channels[i].options = ChannelOptions.of(state.channels[i].name, i, i < channels.length, i < channels.length ? channels[i].processor : null, meterFeed);
		// Runs once every channel's options are bound, and before the kept presets are applied.
		onStateLoaded(state, session);
		for (Object unit : context.processors)
			if (unit instanceof blob.fxchain.ChainDevice) ((blob.fxchain.ChainDevice) unit).applyKeptPreset();
		// the show (scenes and cues) and the device's presets, applied through the FX units
		Device device = new Device();
		device.addressBuilder = new AddressBuilder("Show Manager");
		device.legacyAddresses = new LegacyAddresses("Scene Manager");
		DeviceHost host = new DeviceHost(router, false, null);
		// Must be registered before the SceneStore entry below reads it back from the registry.
		registry.register(new ShowController(device, host));
		ChannelPresetStore channelPresets = new ChannelPresetStore(new java.io.File("presets"));
		List<Object> units = new java.util.ArrayList<>();
		for (int i = 0; i < context.processors.length; i++)
			units.add(((blob.manager.BaseManager) store).buildFxManager(i));
		registry.register(new blob.scenes.PresetManager(new OutputBank<>(new AddressBuilder("Preset Manager"), units), host, channelPresets));
		state.services.put(SceneStore.class, registry.get(ShowController.class));
		state.services.put(ChannelPresetStore.class, channelPresets);
		paramTable = createParamTable();
		listingGroups = createListingGroups();
		listings = new ChannelListing[channels.length];
		for (int i = 0; i < channels.length; i++)
			listings[i] = createListing(channels[i], i);
		statusBar = createStatusBar();
		sceneProvider = createSceneProvider();
		meterModel = createMeterModel();
		statusModel = createStatusModel();
		libraryManager = createLibraryManager();
		deviceView = createDeviceView(info.device);
		// Syncs only after every table and view has been built.
		onConnected(session, info);
		// Opened last, after every handler and service is in place.
		t.open();
	}

	// the state: a channel an id of the protocol's channel types, then the matrices and mains, named as the mixer
	// holds them (asked for now, and heard when they change), their ranges and the bus config
	private void describe(Transport t, MixerState<?> state) {
		// Channel names come from lookup 0 of the store, which must be a BaseManager.
		Lookup names = ((blob.manager.BaseManager) store).createLookup(0);
		// The list covers every channel id up to the end of the mains. With mains.start 40 and
		// mains.count 2, it holds 42 channels.
		blob.channels.Channel[] list = new blob.channels.Channel[t.mains.start + t.mains.count];
		for (int i = 0; i < list.length; i++)
			list[i] = new blob.channels.Channel(names.getName(i));
		state.channels = list;
		state.routing.inputs = new ChannelRange(t.inputChannel.name, t.inputChannel.firstId, t.inputChannel.size);
		state.routing.mixes = new ChannelRange(((ChannelType) t.mixLayout).name, t.mixLayout.firstId, t.mixLayout.size);
		state.routing.matrices = t.matrices;
		state.routing.mains = t.mains;
		state.properties.put("bc", new BusConfig());
		// the names' string offsets: from 4102 (stage box) or 4103 (AHFX) on, at the lookup's node
		String owner = ((blob.node.Node) names.getOwner()).name + ":";
		// The bound is one past list.length above 4102. With 42 channels, this registers 43
		// handlers, types 4102 through 4144, each named with the owner's node name, a colon and
		// the type.
		for (int type = 4102; type < 4103 + list.length; type++)
			router.register(new MessageHandler(owner + type) {
				@Override
				public void onMessage(Message message) {
					// The message goes to the transport first, so the names read next reflect it.
					t.receive(message);
					for (int i = 0; i < list.length; i++) {
						list[i].name = names.getName(i);
						// its meter is titled with its name
						for (blob.state.ProcessorState meter : list[i].options.outputProcessors)
							meter.name = list[i].name;
					}
					// Fires once per message, after all names are updated.
					state.names.fireChanged(this);
				}
			}, 2);
	}

	// the control handler hears the messages at the channel map's address
	protected void bindHandler(ChannelMapper mapper, ControlHandler handler) {
		// Each call registers another handler at that address.
		router.register(new MessageHandler(mapper.address(mapper.getMapperId())) {
			@Override
			public void onMessage(Message message) {
				handler.onMessage(message);
			}
		}, 1);
	}

	public void onConnected(Session session, ConnectionInfo info) {
		// A read-only connection leaves the syncables alone and only listens.
		if (!passive)
			for (Syncable syncable : getSyncables())
				syncable.sync();
	}

	/**
	 * Called with the session as the state source. The result must also be a BaseManager, since
	 * describe and connect cast it.
	 */
	public abstract ChannelStore createChannelStore(StateSource source);

	public abstract void onStateCreated(MixerState state);

	public abstract void onStateLoaded(MixerState state, Session session);

	public abstract DeviceView createDeviceView(DeviceInfo info);

	public abstract SceneReader createSceneReader(SceneFile file);

	public abstract Syncable[] getSyncables();

	public abstract ChannelListing createListing(Channel channel, int index);

	public abstract ControlHandler getControlHandler();

	public abstract StatusBar createStatusBar();

	public abstract SceneProvider createSceneProvider();

	public abstract blob.paramtable.ParamTable createParamTable();

	public abstract EffectFactory<?> createEffectFactory();

	public abstract List<ListingGroup> createListingGroups();

	public abstract LibraryManager createLibraryManager();

	public abstract ExtraPanel createExtraPanel();

	public abstract int getModelCode();

	public abstract MeterModel createMeterModel();

	public abstract StatusModel createStatusModel();
}

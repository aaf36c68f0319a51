/*
 * Holds the show's 500 scene slots and its cue list, and wires them to the router through state
 * nodes, a show-mode enum and sender nodes that carry a 2-byte index, or an index plus a name.
 * Scene selection flows through shared observables. Selecting an item raises selectedCue, whose
 * listener copies sourced changes into selectedScene, and the show-state cache sends each
 * selectedScene change out. Incoming cue-index and show-state payloads update the same
 * observables, and CueList listens to cueIndex. The show mode picks whether the cue list or this
 * sheet is the active view.
 */
package blob.scenes;

import blob.binding.ChangeListener;
import blob.binding.Observable;
import blob.bytes.Buffer;
import blob.codec.ByteArrayCodec;
import blob.collections.ObservableList;
import blob.cues.CueSheet;
import blob.data.DataNode;
import blob.data.MessageHandler;
import blob.device.Device;
import blob.choice.EnumOption;
import blob.choice.EnumParam;
import blob.io.ArrayBuffer;
import blob.message.Message;
import blob.observe.Observables;
import blob.params.EnumNode;
import blob.protocol.AddressBuilder;
import blob.protocol.LegacyAddresses;
import blob.routing.Router;
import blob.session.SessionHost;
import blob.sheet.AbstractSheet;
import blob.sheet.SceneItem;
import blob.sheet.SceneItemFactory;
import blob.sheet.Sheet;
import blob.sheet.SheetItem;
import blob.base.ClickListener;
import blob.util.Texts;

import java.nio.charset.StandardCharsets;

// the show controller stores the scenes and the cue list of the show. It does not have UI
public final class ShowController extends AbstractSheet implements ChangeListener, Resettable, Sheet, blob.presets.SceneStore {
	public static final class SettingsMessageHandler extends MessageHandler {

		private final ObservableList<? extends SceneItem> scenes;
		/**
		 * Next scene slot to name. It advances by one per accepted message and is rewound by
		 * reset, by applyCue and by the reset-settings message.
		 */
		public int cueIndex = 0;
		private ClickListener callback;
		
		public SettingsMessageHandler(String portName, ObservableList<? extends SceneItem> scenes) {
			super(portName);
			this.scenes = scenes;
		}

		@Override
	    public final void onMessage(Message message) {
	        final byte[] data = (byte[])message.payload;
	        // Payloads shorter than 328 bytes are ignored; the fields read below end at byte 325.
	        if (data.length < 328)
	            return;
	        
	        final String bankName = Texts.clean(new String(data, 21, 300, StandardCharsets.UTF_8));
	        final String presetName = Texts.clean(new String(data, StandardCharsets.UTF_8));

	        // Any nonzero byte counts as a set flag.
	        boolean calculateVerges = (data[324] != 0);
	        boolean lockValues = (data[325] != 0);
	        
	        // a "Reset Settings FOH" message restarts the scene numbering
	        if (presetName.equals("Reset Settings FOH") && calculateVerges && lockValues) {
	            cueIndex = 0;
	        }
	        // Without the lock flag, the scene's name is cleared to null.
	        final String sceneName = lockValues ? presetName : null;
	        
	        // Past the last slot the message is dropped and cueIndex does not advance.
	        if (cueIndex >= scenes.size())
	            return;
	        
	        SceneItem scene = scenes.get(cueIndex);
	        scene.name.set(sceneName, null);
	        
	        // The callback fires for one message only and is then cleared.
	        if (callback != null) {
	        	callback.onClick(cueIndex);
	        	callback = null;
	        }
	        
	        // After a reset, three messages name scenes 0, 1 and 2 and leave cueIndex at 3.
	        cueIndex++;
	    }

	}
	
	// receives the cue index
	final class CueIndexCache extends DataNode<byte[]> {

		public CueIndexCache(Router router, String namespace) {
			super(router, namespace, new byte[8], new ByteArrayCodec());
		}

		/**
		 * The raw state is stored first. When at least 2 bytes arrive, the short at offset 0
		 * becomes cueIndex with a null source, which CueList maps to a cue position.
		 */
		private void applyCueState(final byte[] showState, final Observable<byte[]> finish) {
            super.receive(showState, null, finish);
            
            if (showState.length < 2)
                return;
            
            final int index = Buffer.Shorts.get(showState, 0);
            cueIndex.set(Integer.valueOf(index), null);
		}

		@Override
		public final void receive(Object arrData, Object what, Observable callback) {
			applyCueState((byte[])arrData, callback);
		}
	}

    // sends the selected scene to the show state node and applies incoming show state
	final class ShowStateCache extends DataNode<byte[]> {

		public ShowStateCache(Router router, String namespace, Observable<byte[]> sceneChanged) {
			super(router, namespace, new byte[8], new ByteArrayCodec());
		
			// Every selectedScene change is sent as a 4-byte payload holding its current value
			// twice, keeping the change's source.
			selectedScene.addListener((index, source) -> {
				final ArrayBuffer buf = new ArrayBuffer(4);
				buf.writeShort(selectedScene.get());
				buf.writeShort(selectedScene.get());
				sceneChanged.set(buf.array(), source);
			});
		}

		private void applySceneState(final byte[] showState, final Observable<byte[]> finish) {
			// Payloads under 8 bytes are only stored. Longer ones set selectedCue from offset 6
			// and selectedScene from offset 4 before being stored. The updates pass a null source,
			// so the selectedCue listener in the constructor does not copy them into
			// selectedScene.
			if (showState.length < 8) {
				super.receive(showState, null, finish);
				return;
			}
			
			// remember cue selected and scene active             
            final int cueSelected = Buffer.Shorts.get(showState, 4);
            final int sceneActive = Buffer.Shorts.get(showState, 6);                        

            // update selected cue and scene
            Observables.update(selectedCue, Integer.valueOf(sceneActive), null);
            Observables.update(selectedScene, Integer.valueOf(cueSelected), null);
            
            // then store the state
            super.receive(showState, null, finish);
		}
		
		@Override
		public final void receive(Object arrData, Object what, Observable callback) {
			applySceneState((byte[])arrData, callback);
		}
	}
	
	/**
	 * Fixed at 500 slots by the constructor; CueList checks incoming scene indexes against its
	 * size.
	 */
	final ObservableList<SceneItem> scenes = new ObservableList<>("scenes", new SceneItemFactory());
	
	private final Observable<Integer> showMode;
	public final Observable<Integer> selectedScene = DataNode.value(0);
	private final Observable<Integer> selectedCue = DataNode.value(0);
	
    /**
     * Scene index reported by the cue-index cache; CueList listens to it to select the matching
     * cue.
     */
    final Observable<Integer> cueIndex = DataNode.value(0);
	final DataNode<byte[]> presetSender;
	final DataNode<byte[]> sceneSender;
	final DataNode<byte[]> cueSender;
	final DataNode<byte[]> cueSelectSender;
	/**
	 * Set only when the router is not remote, together with presetLink and settingsReceiver; reset
	 * and applyCue depend on them.
	 */
	DataNode<byte[]> resetSender;
	Observable<Integer> presetLink;
	SettingsMessageHandler settingsReceiver;
	private final CueSheet cueList;
	
	
	public ShowController(Device host, SessionHost server) {
	    final Router router = server.getRouter();
	    final AddressBuilder msgBuilder = host.getAddressBuilder();
	    final LegacyAddresses legacyMessenger = host.getLegacyAddresses();
	    
		for (int i=0; i < 500; i++) {
			scenes.add(new SceneItem(i, DataNode.text(null)));
		}
		
		// scenes is attached to the router
		router.attachList(scenes);	    		
		DataNode<byte[]> showStateNotify = DataNode.create(router, msgBuilder.address(265), new byte[0], null);
		router.register(showStateNotify, 1);
		
		// reacts to selected scene changes
		router.attach(new ShowStateCache(router, msgBuilder.address(4097), showStateNotify));
		
		router.register(new CueIndexCache(router, msgBuilder.address(4096)), 2);
		this.showMode = new EnumNode(router, msgBuilder.address(4098), 0,
				new EnumParam("Show Mode", new EnumOption[] {
						new EnumOption("Scenes", 1, 0),
						new EnumOption("Cues", 0, 1)}));
		
		router.attach(this.showMode);
				
        // the settings receiver, the reset sender and the preset link are only set up when the router is not remote
        if (!router.isRemote()) {
            this.settingsReceiver = new SettingsMessageHandler(legacyMessenger.address(2), scenes);
            // the settings receiver sets the scene names from settings messages
            router.register(this.settingsReceiver, 1
            );
            
            // the reset sender sends reset messages 
            this.resetSender = DataNode.create(router, legacyMessenger.resetAddress(), null, null);
                                                       
            // hook up the preset link
            this.presetLink = server.links.create(legacyMessenger.presetLinkAddress(), 0);

            // index changes from the preset link are handled in dataChanged
            this.presetLink.addListener(this);                        
            router.register(this.presetLink, 2);
        }
        					        
        this.cueSelectSender = DataNode.create(router, legacyMessenger.cueSelectAddress(), null, null);
        router.register(this.cueSelectSender, 1);

        // the preset sender sends preset messages
		this.presetSender = DataNode.create(router, msgBuilder.address(259), null, null);
		router.register(this.presetSender, 1);
			
		this.sceneSender = DataNode.create(router, msgBuilder.address(261), null, null);
		router.register(this.sceneSender, 1);
		
		this.cueSender = DataNode.create(router, legacyMessenger.address(267), null, null);
		router.register(this.cueSender, 1);
		
		// Created after the scenes and observables exist, because CueList reads scenes,
		// selectedScene and cueIndex and registers its own nodes on the same router.
		this.cueList = new CueList(server, msgBuilder, this);
						
		// selected cue changes are forwarded to the selected scene
		this.selectedCue.addListener((index, source) -> {
			// skip changes without a sender
			if (source == null)
				return;
			
			// Example: selectItem(4) sets selectedCue to 5 with this as source, so selectedScene
			// becomes 5 and the show-state cache sends 5 twice.
			this.selectedScene.set(index, source);
		});
	}
	
	@Override
	public final Observable<Integer> getShowMode() {
		return this.showMode;
	}

	@Override
	public final Sheet getActiveCueList() {
		// Mode 0 gives the cue list; any other mode value gives this scene sheet, via getView.
		return this.<Sheet>getView(Observables.intValue(this.showMode));
	}

	@Override
	@SuppressWarnings("unchecked")
	public final <T extends Sheet> T getView(int cueSheet) {
		switch (cueSheet) {
		case 0:
			return (T) this.getCueList();
		default:
		     return (T)this;
		}
	}
	
	@Override
	public final CueSheet getCueList() {
		return this.cueList;
	}
	
	/**
	 * Reached only from the preset link, which exists only for a local router, so applyCue can
	 * rely on settingsReceiver and resetSender being set.
	 */
	private void onSceneIndexChanged(Integer value) {
		if ((value < 0) || (value >= 500))
			return;

		this.applyCue(value);				
	}

	@Override
	public final Observable<Integer> getSelectedIndex() {
		return this.cueIndex;
	}

	@Override
	public final Observable<Integer> getActiveIndex() {
		return this.selectedCue;
	}

	@Override
	public final ObservableList<? extends SheetItem> getItems() {
		return this.scenes;
	}
	
	@Override
	public final int getItemCount() {
		return this.scenes.size();
	}
	
	@Override
	public final SheetItem getItem(int index) {
	    return this.scenes.get(index);
	}

	@Override
	public boolean isEditable() {
		return true;
	}


	@Override
	public final void renameItem(int index, String name) {
	}


	@Override
	public final void setItemName(final SheetItem scene, final String name) {
		// The payload is the scene index as a short followed by the name's UTF-8 bytes, sent with
		// this as source.
		final ArrayBuffer bfr = new ArrayBuffer(2 + name.length() + 1);
		bfr.writeShort(scene.getIndex());
		bfr.writeBytes(name.getBytes(StandardCharsets.UTF_8));
		this.cueSender.set(bfr.array(), this);				
	}

	@Override
	public final void clearItem(final SheetItem scene) {
	    byte[] write = new byte[2];
	    Buffer.Shorts.put(write, 0, scene.getIndex());
	    this.sceneSender.set(write, this);  
	}


	@Override
	public final void selectItem(int sceneIndex) {
	    byte[] write = new byte[2];
	    Buffer.Shorts.put(write, 0, sceneIndex);
		this.cueSelectSender.set(write, this);
		// The cue-select node gets the scene index itself, while selectedCue gets index + 1.
		this.selectedCue.set(sceneIndex + 1, this);
	}

	@Override
	public final void removeItemAt(int sceneIndex) {
	    byte[] write = new byte[2];
	    Buffer.Shorts.put(write, 0, sceneIndex);
		// Sends the index through the preset sender; the local scene list is not changed here.
		this.presetSender.set(write, this);
	}

	@Override
	public final SheetItem getNextItem(int sceneIndex) {
		return AbstractSheet.next(this.scenes, sceneIndex);
	}

	@Override
	public final SheetItem getPreviousItem(int sceneIndex) {
		return AbstractSheet.previous(this.scenes, sceneIndex);
	}

	@Override
	public final void reset() {
		// reset every scene slot; a remote router has no settings receiver or reset sender
		if (settingsReceiver == null)
			return;
        // Restarts naming at scene 0, then sends each of the 500 slot indexes through the reset
        // sender as a 2-byte value.
        settingsReceiver.cueIndex = 0;
        
        for (int i = 0; i < 500; i++) {
            byte[] write = new byte[2];            
            Buffer.Shorts.put(write, 0, i);        
            resetSender.set(write, this);
        }
    }

	private void applyCue(int cueIndex) {
	    // The next settings message names this scene; the index is also sent through the reset
	    // sender.
	    this.settingsReceiver.cueIndex = cueIndex;
	    
	    byte[] write = new byte[2];
        Buffer.Shorts.put(write, 0, cueIndex);
        this.resetSender.set(write, this);
    }

    @Override
	public final void dataChanged(Object value, Object hint) {
		// The value comes from the preset link and must be an Integer.
		this.onSceneIndexChanged((Integer)value);
	}

}

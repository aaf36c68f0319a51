/*
 * Keeps an ordered list of up to 500 cues, each pointing at one of the show controller's scenes,
 * and syncs it with the router as one byte image. Edits renumber the affected entries and push the
 * whole list through the writer node. Incoming images pass through the reader node, which updates
 * or trims the list in place. Selection is shared with the controller: its cue index is mapped to
 * a cue position, and the active index is its selected scene.
 */
package blob.scenes;

import blob.binding.Observable;
import blob.codec.ByteArrayCodec;
import blob.collections.ObservableList;
import blob.cues.CueSheet;
import blob.data.DataNode;
import blob.host.Host;
import blob.io.ArrayBuffer;
import blob.protocol.AddressBuilder;
import blob.routing.Router;
import blob.session.SessionHost;
import blob.sheet.AbstractSheet;
import blob.sheet.SheetItem;
import blob.show.CueEntries;
import blob.util.Lists;

import java.util.Arrays;

public final class CueList implements CueSheet {
	private final Observable<Integer> selectedCue = DataNode.value(0);
	private final Observable<Integer> selectedScene;
	final ShowController show;
	
	/**
	 * Slot i holds the cue at position i; each entry points at a scene, and renumberFrom keeps
	 * positions in step with slots after edits.
	 */
	final ObservableList<CueEntries.Entry> cues = new ObservableList<>("cues", new CueEntries.ItemFactory());
	private final CueDataWriter cueWriter;
	private final CueDataReader cueReader;
	private final Host<?> host;
	
	final class CueDataReader extends DataNode<byte[]> {
		public CueDataReader(Router router, String namespace) {
			super(router, namespace, new byte[0], new ByteArrayCodec());
		}
		
		/**
		 * With a non-null hint the bytes go to the base receive unparsed. Otherwise the payload
		 * must be at least 1000 bytes, read as 500 short scene indexes in cue order. At the first
		 * index not below the scene count, cues from that slot on are removed and reading stops.
		 */
		private void readCues(byte[] arrData, Object what, Observable<byte[]> finish) {

			if (what != null) {
			    super.receive(arrData, what, finish);
			    return;
			}
			
			ArrayBuffer buf = new ArrayBuffer(arrData);
		    if (arrData.length < 1000)
		        return;
		    
		    for (int i = 0; i < 500; i++) {
		        final int sceneIndex = buf.readShort();
		        // cue not set
		        if (sceneIndex >= show.scenes.size()) {
		        	// i is at most cues.size() here, since every earlier slot either matched or
		        	// appended an entry. Example: 5 cues and a stop at slot 3 gives len 2,
		        	// removing index 3 twice.
		        	final int len = cues.size() - i;
		        	for (int k=0; k < len; k++) 
		        		cues.remove(i);
		        		
	                return;
		        }
	
		        // cue exists
		        if (i >= cues.size()) {                    
		            CueEntries.Entry qitem = new CueEntries.Entry(i);
		            qitem.update(qitem.getIndex() + 1, 0);
		            qitem.scene = show.getItem(sceneIndex);
                    cues.add(qitem);
		        } else {
		        	CueEntries.Entry qitem = cues.get(i);
		            qitem.scene = show.getItem(sceneIndex);
		            cues.set(i, qitem);
		        }                
		    }
		}

		@Override
		public void receive(Object value, Object what, Observable callback) {
			readCues((byte[])value, what, callback);
		}
	}
	
	final class CueDataWriter extends DataNode<byte[]> {
		public CueDataWriter(Router router, String namespace) {
			super(router, namespace, new byte[0], new ByteArrayCodec());
		}
		
		/**
		 * Writes each cue's scene index as a short, in list order, into a buffer prefilled with -1
		 * bytes. It publishes that buffer with this node as source, then sets the node to an empty
		 * array. Every cue must have a scene here, and insertCue's 500 cap keeps the shorts within
		 * the 1000 bytes.
		 */
		public final void writeCues() {
		    ArrayBuffer buf = new ArrayBuffer(1000);
		    Arrays.fill(buf.array(), (byte)-1);

		    for (CueEntries.Entry item: cues) {
		        buf.writeShort(item.scene.getIndex());
		    }

		    set(buf.array(), this);
		    set(new byte[0], null);
		}
		
	}
	
	public CueList(SessionHost host, AddressBuilder msgBuilder, ShowController show) {
	    this.host = host;		
		this.show = show;
		this.selectedScene = show.selectedScene;
		
        final Router router = host.getRouter();
		cueReader = new CueDataReader(router, msgBuilder.address(4099));
		router.attach(cueReader);
		                
        cueWriter = new CueDataWriter(router, msgBuilder.address(266));
        router.register(cueWriter, 1);
        
	    // The cue index holds a scene index, and the first cue pointing at that scene becomes
	    // selected, skipping cues without one. Example: cues on scenes 7, 3, 3 and index 3 select
	    // cue 1; with no match the selection is left unchanged.
	    show.cueIndex.addListener((index, source) -> {
	        for (int i=0; i < cues.size(); i++) {
	            final CueEntries.Entry q = cues.get(i);
	            if (q.scene == null)
	                continue;
	            if (q.scene.getIndex() == index) {
	                selectedCue.set(i, source);
	                break;
	            }
	        }
	    });
	}

	@Override
	public final boolean isSupported() {
		return true;
	}

	@Override
	public final void insertCue(int targetIndex, int selectCueIndex) {
		if (cues.size() >= 500)
			// too many cues
			return;
				
		// increase the index by 1
		int insertIndex = selectCueIndex + 1 >= cues.size() ? cues.size() : selectCueIndex + 1;			
		
		// insertIndex is one past the selected cue, clamped to the end. With 3 cues,
		// selectCueIndex 1 inserts at 2 and renumbers from 2, while 2 or more appends at 3 with
		// nothing after it to renumber.
		CueEntries.Entry cueItem = new CueEntries.Entry(insertIndex);
		cueItem.update(cueItem.getIndex() + 1, 0);
		cueItem.scene = this.show.getItem(targetIndex);
		
		
		if (insertIndex >= cues.size()) {
			cues.add(cueItem);
			cueWriter.writeCues();												
		} else {
		    cues.add(insertIndex, cueItem);
			renumberFrom(insertIndex);
			
		    cueWriter.writeCues();
		}
	}

	@Override
	public final void moveCue(int sourceIndex, int targetIndex) {
	    // Only slots between the two indexes change, so renumbering from the lower one is enough;
	    // moving 5 to 2 renumbers from 2.
	    Lists.move(cues, sourceIndex, targetIndex);
	    
	    final int minIndex = Math.min(sourceIndex, targetIndex);
	    renumberFrom(minIndex);
	    
	    cueWriter.writeCues();	  
	}

	/**
	 * Each entry from minIndex to the end gets its slot as position, is refreshed with getIndex()
	 * + 1 and is written back with set.
	 */
	private void renumberFrom(int minIndex) {
	    for (int i= minIndex; i < cues.size(); i++) {
	        final CueEntries.Entry item = cues.get(i);
	        item.position = i;
	        item.update(item.getIndex() + 1, 0);
			cues.set(i, item);
		}
	}

	@Override
	public final boolean isEditable() {
		return true;
	}

	@Override
	public final boolean canUndo() {
	    return this.show.canUndo();
	}

	@Override
	public final boolean canRedo() {
	    return this.show.canRedo();
	}

	@Override
	public final void onLayoutChanged(int x, int y, int width, int height) {
	}

	@Override
	public final void onCueMoved(int index, int x, int y) {
	}
	
	@Override
	public final Observable<Integer> getSelectedIndex() {
		return this.selectedCue;
	}

	@Override
	public final Observable<Integer> getActiveIndex() {
		return this.selectedScene;
	}

	@Override
	public final ObservableList<? extends SheetItem> getItems() {
	    return this.cues;
	}
	
	@Override
	public final int getItemCount() {
	    return this.cues.size();
	}
	
	@Override
	public final SheetItem getItem(int index) {
	    return this.cues.get(index);
	}
	
	@Override
	public final void renameItem(int sceneIndex, String name) {
		final SheetItem item = this.findCue(sceneIndex);
		if (item == null) return;
		
		item.getIndex();
	}
	
    @Override
    public final void setItemName(final SheetItem item, final String name) {
        // The item's index is used as a cue position and resolved to that cue's scene, so the
        // rename goes to the scene.
        final SheetItem q = findCue(item.getIndex());
        if (q == null) return;
        this.show.setItemName(q, name);
    }

	@Override
	public final void clearItem(final SheetItem item) {
		if (item == null) return;
		
		SheetItem q = findCue(item.getIndex());
		if (q == null) return;
		
		this.show.clearItem(q);
	}
		
    @Override
    public final void selectItem(int sceneIndex) {
        // With 3 cues, selecting 1 also sets the shared selected scene to 2; selecting 2 leaves it
        // unchanged.
        final SheetItem item = this.findCue(sceneIndex);
        if (item == null) return;
        
        this.show.selectItem(item.getIndex());
        if (sceneIndex + 1 < this.cues.size())
            selectedScene.set(sceneIndex + 1, this);
    }
    	
	@Override
	public final void removeItemAt(int index) {
	    // Later entries move down a slot and are renumbered before the image is sent.
	    if (index >= this.cues.size()) return;
	        
		this.cues.remove(index);
		renumberFrom(index);
		cueWriter.writeCues();
	}

	@Override
	public final SheetItem getNextItem(int cueIndex) {
		return AbstractSheet.next(this.cues, cueIndex);
	}

	@Override
	public final SheetItem getPreviousItem(int cueIndex) {
	    return AbstractSheet.previous(this.cues, cueIndex);
	}
		
	/**
	 * Returns the cue's scene rather than the cue itself, or null when the cue has none.
	 */
	private SheetItem findCue(int index) {
	    CueEntries.Entry result = cues.get(index);
		return result.scene;
	}
}

/*
 * An RTA control manager for an owner node, adding nothing to its base.
 */
package blob.stageboxrta;

import blob.node.Node;
import blob.rta.RtaControlManager;

public final class StageBoxRtaControlManager extends RtaControlManager {
	public StageBoxRtaControlManager(Node owner) {
		super(owner);
	}
}

/*
 * A name colour component whose count for type ids 101 and 102 is the base count plus 8. Every
 * other type keeps the inherited count.
 */
package blob.stagebox;

import blob.channel.ChannelType;
import blob.component.NameColour;
import blob.console.ConsoleModel;
import blob.node.Node;

public final class AhfxNameColour extends NameColour
{
  public AhfxNameColour(final ConsoleModel console, final Node owner, final ChannelType channelType, final int offset)
  {
    super(console, owner, channelType, offset);
  }

  @Override
  public final int getCount()
  {
    if (channelType.id == 101 || channelType.id == 102) {
      return this.getBaseCount() + 8;
    }

    return super.getCount();
  }
}

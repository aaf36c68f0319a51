package blob.stagebox;

import blob.channel.ChannelType;
import blob.component.NameColour;
import blob.console.ConsoleModel;
import blob.node.Node;

public final class AhfxNameColour extends NameColour
{
  public AhfxNameColour(final ConsoleModel manager, final Node drawer, final ChannelType command, final int offset)
  {
    super(manager, drawer, command, offset);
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

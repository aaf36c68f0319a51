package blob.stagebox;

import blob.channel.ChannelType;
import blob.console.ChannelLayout;
import blob.mapping.ChannelMapper;

public final class OffsetChannelIdMapper extends ChannelIdMapper
{
  public OffsetChannelIdMapper(final ChannelMapper manager)
  {
    super(manager);
  }

  @Override
  public final int getBaseId()
  {
    return 4457;
  }

  @Override
  public final int getChannelId(final ChannelType command, int strider, int typeId, final ChannelLayout loader)
  {
    return super.getChannelId(command, strider, typeId, loader) + 1;
  }
}

/*
 * Shifts every channel id one above ChannelIdMapper's result and reports base id 4457 instead of
 * 4440; all other ids are inherited unchanged.
 */
package blob.stagebox;

import blob.channel.ChannelType;
import blob.console.ChannelLayout;
import blob.mapping.ChannelMapper;

public final class OffsetChannelIdMapper extends ChannelIdMapper
{
  public OffsetChannelIdMapper(final ChannelMapper owner)
  {
    super(owner);
  }

  @Override
  public final int getBaseId()
  {
    return 4457;
  }

  @Override
  public final int getChannelId(final ChannelType type, int index, int typeId, final ChannelLayout layout)
  {
    return super.getChannelId(type, index, typeId, layout) + 1;
  }
}

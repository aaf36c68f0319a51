/*
 * A channel mapper that answers every id query with a fixed integer or a fixed offset. It keeps no
 * state beyond the owner node passed to the base class.
 */
package blob.stagebox;

import blob.channel.ChannelType;
import blob.console.ChannelLayout;
import blob.mapping.ChannelMapper;
import blob.node.Node;

public class ChannelIdMapper extends ChannelMapper
{
  public ChannelIdMapper(final Node owner)
  {
    super(owner);
  }

  @Override
  public int getChannelId(final ChannelType type, int index, int typeId, final ChannelLayout layout)
  {
    // The index reaches the result only through layout.indexOf. For example, layout position 2
    // with typeId 3 gives 4342 + 2 + 3 = 4347.
    return 4342 + layout.indexOf(type, index) + typeId;
  }

  /**
   * Not final, so OffsetChannelIdMapper can report a different base id.
   */
  public int getBaseId()
  {
    return 4440;
  }

  @Override
  public final int getOutputId(int index)
  {
    // For example, output index 5 gives 4332, and getSourceId with index 5 gives 4465.
    return index + 4327;
  }

  @Override
  public final int getSourceId(int index)
  {
    return index + 4460;
  }

  @Override
  public final int getMapperId()
  {
    return 4459;
  }

  @Override
  public final int getDefaultId()
  {
    return 4262;
  }

  @Override
  public final int getPrimaryId()
  {
    return 4237;
  }

  @Override
  public final int getSecondaryId()
  {
    return 4238;
  }

  @Override
  public final int getFirstSlotId()
  {
    return 4253;
  }

  @Override
  public final int getSecondSlotId()
  {
    return 4254;
  }

  @Override
  public final int getThirdSlotId()
  {
    return 4255;
  }

  @Override
  public final int getFourthSlotId()
  {
    return 4256;
  }

  @Override
  public final int getFifthSlotId()
  {
    return 4257;
  }

  @Override
  public final int getSixthSlotId()
  {
    return 4258;
  }

  @Override
  public final int getSeventhSlotId()
  {
    return 4259;
  }
}

/*
 * Shows a chain port and, when the port is a Channel, adds the channel's line indicator and an
 * icon for its stereo mode. bind first runs the base binding, then looks up the STEREO_MODE
 * binding, listens to it and shows its current value. A port that is not a Channel hides both the
 * icon and the line indicator; a channel without that binding hides only the icon. During slides
 * the icon takes the name label's colour, and dispose removes the listener and drops the binding.
 */
package blob.routingpanels;

import blob.animation.slide.SlideEvent;
import blob.app.Context;
import blob.binding.Binding;
import blob.binding.BindingListener;
import blob.chainitems.ChainItemPanel;
import blob.geom.Insets;
import blob.lines.LineIndicator;
import blob.model.ItemContext;
import blob.params.ParamKeys;
import blob.render.Renderer;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.routing2.Channel;
import blob.ui.Metrics;

public final class StereoModePanel extends ChainItemPanel
{
    private Binding<Integer> binding;

    private final ModeListener listener = new ModeListener();

    private final LineIndicator linePanel;

    public StereoModePanel(Context context,
            ItemContext<?> itemContext)
    {
        super(context);

        linePanel = new LineIndicator(context, itemContext);

        nameArea.width = Metrics.unitWidth * 1.2F;
    }

    @Override
    public void bind(Port node, Chain<?> chain, int index, ItemContext<?> itemContext)
    {
        super.bind(node, chain, index, itemContext);

        // Ports that are not Channels get no line and no icon, and no listener is added.
        if (!(node instanceof Channel))
        {
            icon.setVisible(false);
            linePanel.setVisible(false);

            return;
        }

        final Channel channel = (Channel) node;

        linePanel.setLine(channel.line);

        binding = channel.getBinding(ParamKeys.STEREO_MODE);

        if (binding == null)
        {
            icon.setVisible(false);

            return;
        }

        binding.addListener(listener);
        // The current mode is shown before the icon is made visible, so the icon never appears
        // without its mode.
        showMode(binding.getValue());
        icon.setVisible(true);
    }

    @Override
    public void onSlide(SlideEvent e)
    {
        super.onSlide(e);

        // Keeps the icon the same colour as the name label while it slides.
        if (icon != null)
            icon.setColor(nameLabel.getColor());
    }

    @Override
    public void dispose()
    {
        super.dispose();

        linePanel.dispose();

        if (binding != null)
        {
            binding.removeListener(listener);
            // Clearing the field means a second dispose does not try to remove the listener again.
            binding = null;
        }
    }

    @Override
    public void layout()
    {
        // Example with width 200, height 100 and padding 4: lineWidth is 20, the strip starts at
        // x+172 and y+4 and is 84 tall. It is set before super.layout, so any getContentInsets
        // call during the base layout reads the new linePanel.width.
        float lineWidth = width * .1F;
        float padding = getPadding();

        linePanel.setBounds(x + width - lineWidth - padding * 2F, y + padding, lineWidth,
                height - padding * 4F);

        super.layout();
    }

    @Override
    public Insets getIconInsets()
    {
        // Squeezes the icon into a middle band. With height 100, loadHeight is 30 and remain is
        // 70, so 35 is added to both top and bottom and about 30 is left for the icon.
        float loadHeight = height * .3F;
        float remain = height - loadHeight;

        Insets insets = super.getIconInsets();

        insets.top = insets.top + remain * .5F;
        insets.bottom = insets.bottom + remain * .5F;

        return insets;
    }

    @Override
    public Insets getContentInsets()
    {
        Insets insets = super.getContentInsets();

        insets.right += linePanel.width;

        return insets;
    }

    @Override
    public void draw(Renderer graphics, float alpha)
    {
        // Nothing is drawn while the panel is hidden, including the icon and the line indicator.
        if (!visible)
            return;

        super.draw(graphics, alpha);

        icon.draw(graphics, alpha);
        linePanel.draw(graphics, alpha);
    }

    /**
     * 1 maps to stereo and 2 to mid_side; every other value, 0 or negative ones included, falls
     * through to mono.
     */
    private void showMode(int index)
    {
        switch (index)
        {
            default:
                icon.setIcon("mono");

                break;

            case 2:
                icon.setIcon("mid_side");

                break;

            case 1:
                icon.setIcon("stereo");
        }
    }

    final class ModeListener implements BindingListener
    {
        private ModeListener() {}

        @Override
        public void dataChanged(Object value, Object source)
        {
            // The value is cast to Integer and passed to showMode.
            onModeChanged((Integer) value);
        }

        private void onModeChanged(Integer index)
        {
            showMode(index);
        }
    }
}

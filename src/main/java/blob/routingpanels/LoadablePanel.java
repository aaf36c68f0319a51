/*
 * Shows one port in a chain list, and follows that port's chosen target as it changes. bind treats
 * the port as an OutputSelector, listens to its targetParam and at once replays the current target
 * through NodeListener. Each target change drops the previous value binding. If there is no usable
 * target, the row shows "Off" with the load indicator hidden; otherwise it binds to the target and
 * shows its name, with its icon when it has one. layout puts a line indicator on the right edge
 * and a load indicator in the middle of the space after the name, and dispose detaches the
 * listener.
 */
package blob.routingpanels;

import blob.app.Context;
import blob.binding.Binding;
import blob.binding.BindingListener;
import blob.chainitems.ChainItemPanel;
import blob.geom.Insets;
import blob.indicators.LoadIndicator;
import blob.lines.LineIndicator;
import blob.model.ItemContext;
import blob.render.Renderer;
import blob.patchbay.Chain;
import blob.patchbay.Port;
import blob.routing2.OutputSelector;
import blob.text.IconText;
import blob.ui.Metrics;

public final class LoadablePanel extends ChainItemPanel
{
    private final LoadIndicator loadIndicator = new LoadIndicator(context);

    private final LineIndicator linePanel;

    private final NodeListener nodeListener = new NodeListener();

    private OutputSelector selector;

    public LoadablePanel(Context context, ItemContext<?> itemContext)
    {
        super(context);

        loadIndicator.setStyle(1);

        linePanel = new LineIndicator(context, itemContext);

        nameArea.width = Metrics.unitWidth * 1.2F;
    }

    @Override
    public void bind(Port node, Chain<?> chain, int index, ItemContext<?> itemContext)
    {
        nameLabel.setText(node.getDisplayName());

        linePanel.setLine(node.line);

        // The cast requires every port bound here to be an OutputSelector; any other port type
        // throws ClassCastException before the listener is added.
        selector = (OutputSelector) node;

        // The listener is added and then called by hand with the current target, so the row shows
        // the state at bind time and not only later changes.
        selector.targetParam.addListener(nodeListener);
        nodeListener.onNodeChanged(selector.targetParam.getValue());
    }

    @Override
    public void dispose()
    {
        super.dispose();

        // selector stays null when bind never ran, so there is no listener to remove.
        if (selector != null)
            selector.targetParam.removeListener(nodeListener);
    }

    @Override
    public void layout()
    {
        super.layout();

        // Worked example with width 200, height 100, padding 4 and a name 60 wide: loadHeight 30,
        // lineHeight 15, lineWidth 20, loadWidth 30.
        float loadHeight = height * .3F;
        float lineHeight = loadHeight * .5F;
        float lineWidth = width * .1F;
        float loadWidth = width * .15F;
        float margin = getPadding();
        float nameWidth = nameBounds.width;

        // Line strip for the example: it starts at x+176 and y+4, and is 20 wide and 92 tall,
        // inset by the padding on top, bottom and right.
        linePanel.setBounds(x + width - lineWidth - margin, y + margin, lineWidth,
                height - margin * 2F);

        // The load indicator is centred in the space right of the name: x+60+70-15 = x+115. Its
        // top is the vertical centre minus half its height (lineHeight): y+50-15 = y+35.
        loadIndicator.setBounds(x + nameWidth + (width - nameWidth) * .5F - loadWidth * .5F, y + height
                * .5F - lineHeight, loadWidth, loadHeight);
    }

    @Override
    public Insets getContentInsets()
    {
        Insets insets = super.getContentInsets();

        // The right inset reserves the line indicator's width plus padding, so content is not laid
        // under the strip.
        insets.right += linePanel.width + Metrics.padding;

        return insets;
    }

    @Override
    public void draw(Renderer graphics, float alpha)
    {
        super.draw(graphics, alpha);

        loadIndicator.draw(graphics, alpha);
        linePanel.draw(graphics, alpha);
    }

    /**
     * Called when the selector's target changes, to show the selected node's name and bind to it.
     */
    final class NodeListener implements BindingListener
    {
        private NodeListener() {}

        @Override
        public void dataChanged(Object value, Object source)
        {
            onNodeChanged((Port) value);
        }

        public void onNodeChanged(Port node)
        {
            // The old binding and label content are cleared before any early return, so a stale
            // target is never left on screen.
            clearBinding();
            valueLabel.dispose();

            if (node == null)
            {
                showOff();

                return;
            }

            final Binding binding = node.getBinding();

            // A target without a binding gets the same "Off" state as a null target.
            if (binding == null)
            {
                showOff();

                return;
            }
            else
                loadIndicator.setVisible(true);

            setBinding(binding);

            // The icon form is used only when the target has an icon; otherwise the plain display
            // name is shown.
            if (node.getIcon() == null)
                valueLabel.setText(node.getDisplayName());
            else
                valueLabel.setContent(new IconText(node.getIcon(), node.getDisplayName(), true));
        }

        private void showOff()
        {
            loadIndicator.setVisible(false);
            valueLabel.setText("Off");
            showUnbound();
        }
    }
}

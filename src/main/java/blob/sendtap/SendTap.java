/*
 * A channel tool whose item list holds one entry for the slot's send; clicking the entry opens a
 * Send EQ dialog with a knob and a label for that send, wired to a SendRouter for the slot. The
 * tool also adds a "Global send tap" entry to the normal menu under action code 5, which opens a
 * GlobalSendDialog for the tool's channel, and passes other codes to the parent.
 */
package blob.sendtap;

import blob.channel.ChannelTool;
import blob.controls.SendKnob;
import blob.controls.SlotItem;
import blob.dialog.Dialog;
import blob.globalsend.GlobalSendDialog;
import blob.icons.Icons;
import blob.input.InputEvent;
import blob.layout.AspectLayout;
import blob.layout.BorderLayout;
import blob.layout.LayoutBuilder;
import blob.layout.RowLayout;
import blob.menu.Menu;
import blob.midi.ControlMapper;
import blob.modules.Caption;
import blob.modules.SendChannel;
import blob.panel.SendContext;
import blob.project.Project;
import blob.screen.Screen;
import blob.sendfx.SendModule;
import blob.sendroute.SendRouter;
import blob.slots.Options;
import blob.style.Spacing;
import blob.toggle.Toggle;
import blob.ui.Context;
import blob.binding.Value;

public final class SendTap extends ChannelTool
{
    public SendTap(Screen screen, int channel)
    {
        super(screen, channel);
    }
    
    
    @Override
    public final void populate(ChannelTool.Items handler)
    {
        handler.list.add(new SendTapItem(window));
    }
    
    
    public static final class SendTapItem extends SlotItem
    {
        /**
         * Filled by bind; channel is null when the slot has no send, and the item then hides
         * itself.
         */
        private SendChannel channel;
        private Options slot;
        
        
        public SendTapItem(Context context)
        {
            super(context);
        }

        @Override
        public final void bind(Options options, Project<?> project)
        {
            slot = options;
            channel = options.send;
            
            if (channel == null) {
                setVisible(false);
                return;
            }
            
            Caption caption = new Caption(channel.getName(), channel.type);
            setCaption(caption, project.theme);
        }
        
        @Override
        public final void onClick(int button)
        {
            // Each click builds a new dialog, and each dialog stays registered with the control
            // mapper until it is disposed.
            SendEqPanel panel = new SendEqPanel(context);
            panel.send(channel, slot);
            panel.show();
        }
    }
    
    
    /**
     * Edits one send: construction takes the module from a new SendContext, builds the knob with
     * the module's expanded display preference and attaches a SendRouter, and send then points the
     * router, knob and label at a slot and channel before show.
     */
    static final class SendEqPanel extends Dialog
    {
        private final SendKnob sendKnob;
        private final Toggle sendLabel = new Toggle.Text(context);
        private final SendModule sendModule;
        private final SendRouter sendRoute;
        private final ControlMapper sendMidi;
        
        
        public SendEqPanel(Context context)
        {
            super(context);
            setTitle("Send EQ");
            
            SendContext sendContext = new SendContext(context);
            
            sendModule = sendContext.module;
            boolean expanded = sendContext.module.preferences.display.expanded;
            sendKnob = new SendKnob(context, sendModule.project, expanded);
            add(sendKnob);
            add(sendLabel);
            
            sendRoute = new SendRouter(sendModule.project);
            attach(sendRoute);
            
            sendMidi = sendModule.project.engine().controls();
            // Registration under 4095 is undone in dispose, so every dialog must be disposed to
            // release it.
            sendMidi.register(4095);
        }
        
        public final void send(SendChannel channel, Options slot)
        {
            sendRoute.setSlot(slot);
            
            Caption caption = new Caption(channel.getName(), channel.type);
            // The knob is given a new value starting at 0.
            Value initial = Value.of(Integer.valueOf(0));
            sendKnob.setCaption(caption, initial);
            sendLabel.setText(channel.getName());
        }
        
        @Override
        public final void dispose()
        {
            super.dispose();
            sendMidi.unregister(4095);
        }
        
        
        @Override
        public final float preferredWidth(float size)
        {
            // Takes 80% of the offered size, so 1000 gives 800; the height below takes 70% of h,
            // so 600 gives 420.
            return size * 0.8f;
        }

        @Override
        public final float preferredHeight(float w, float h)
        {
            return h * 0.7f;
        }
        
        @Override
        public final void layout(float x, float y, float w, float h)
        {
            BorderLayout layout = new BorderLayout(Spacing.DEFAULT);
            LayoutBuilder row = new RowLayout(0, Spacing.DEFAULT);
            row.add(sendLabel);
            layout.setTop(row.build());
            AspectLayout knobLayout = new AspectLayout(1.2f);
            knobLayout.orientation = 1;
            layout.center = knobLayout.add(sendKnob).build();
            layout.build().setBounds(x, y, w, h);
        }
    }
    
    
    @Override
    public final boolean onAction(int action, InputEvent event)
    {
        switch (action) {
        case 5:
            new GlobalSendDialog(window, channel, project).show(); return true;
        
        default:
            return super.onAction(action, event);
        }
    }
    
    @Override
    public final void createMenu(Menu normal, Menu failed)
    {
        super.createMenu(normal, failed);
        // Only the normal menu gets the extra entry; the failed menu keeps what the parent adds.
        normal.addItem(5, "Global send tap", Icons.SEND, 2);
    }
}

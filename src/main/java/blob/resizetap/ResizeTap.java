/*
 * Handles two action codes for the focused view, 17 calling resetSize and 39 calling resize, and
 * passes any other code to the parent tool; its menu offers "Resize" under code 39 only when the
 * focused view is a ResizableView.
 */
package blob.resizetap;

import blob.fx.ResizableView;
import blob.input.InputEvent;
import blob.menu.Menu;
import blob.screen.Screen;
import blob.tools.ViewTool;
import blob.views.View;

public final class ResizeTap extends ViewTool
{
    public ResizeTap(Screen screen)
    {
        super(screen);
    }
    
    
    @Override
    public final boolean onAction(int action, InputEvent event)
    {
        switch (action) {
        case 17: resetSize(); return true;
        case 39: resize(); return true;
        
        default:
            return super.onAction(action, event);
        }
    }
    
    @Override
    public final void createMenu(Menu menu)
    {
        super.createMenu(menu);
        
        View view;
        // With nothing focused, the menu keeps just the entries the parent added.
        if ((view = focusedView()) == null) {
            return;
        }
        
        if (view instanceof ResizableView) {
            menu.addItem(39, "Resize", "resize", 0);
        }
    }
}

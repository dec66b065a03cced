// Stand-in for AppCompat's MenuBuilder, on the framework's own menu builder; a sub-menu knows its parent.
package unnamed;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class PanelMenu extends MenuBuilder {
    public PanelMenu parent;

    public PanelMenu(Context context) {
        super(context);
    }

    @Override
    public PanelMenu getRootMenu() {
        return parent == null ? this : parent.getRootMenu();
    }
}

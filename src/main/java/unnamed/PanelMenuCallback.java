/*
 * Bridges menu events to a PanelDelegate: closing a menu closes the panel that owns its root menu,
 * and opening a root menu notifies the window callback.
 */
package unnamed;

import android.view.Window;

public final class PanelMenuCallback implements MenuHandler, MenuPresenterCallback {
    public final PanelDelegate host;

    public PanelMenuCallback(PanelDelegate panelDelegate) {
        this.host = panelDelegate;
    }

    @Override
    public final void onCloseMenu(PanelMenu menu, boolean allMenusAreClosing) {
        // A submenu is mapped to its root, since the search below matches a panel's menu by
        // identity against the root; if no panel owns it, nothing happens.
        PanelMenu rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        PanelDelegate panelDelegate = this.host;
        PanelState[] panels = panelDelegate.panels;
        PanelState panelState = null;
        if (panels != null) {
            int length = panels != null ? panels.length : 0;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                PanelState state = panels[i];
                if (state != null && state.menu == menu) {
                    panelState = state;
                    break;
                }
                i++;
            }
        }
        if (panelState == null) {
            return;
        }
        // For a submenu, the panel-closed callback gets the root menu and the panel is closed with
        // true, ignoring allMenusAreClosing.
        if (isSubMenu) {
            panelDelegate.callOnPanelClosed(panelState.featureId, panelState, rootMenu);
            panelDelegate.closePanel(panelState, true);
            return;
        }
        panelDelegate.closePanel(panelState, allMenusAreClosing);
    }

    @Override
    public final boolean onOpenSubMenu(PanelMenu menu) {
        Window.Callback callback;
        // Only a root menu is reported, and only when the host has an action bar and a window
        // callback and is not destroyed; every path returns true.
        if (menu != menu.getRootMenu()) {
            return true;
        }
        PanelDelegate panelDelegate = this.host;
        if (!panelDelegate.hasActionBar || (callback = panelDelegate.window.getCallback()) == null || panelDelegate.destroyed) {
            return true;
        }
        // 108: support action bar feature id
        callback.onMenuOpened(108, menu);
        return true;
    }
}

package unnamed;

import android.view.Window;

public final class PanelMenuCallback implements MenuHandler, MenuPresenterCallback {
    public final PanelDelegate host;

    public PanelMenuCallback(PanelDelegate panelDelegate) {
        this.host = panelDelegate;
    }

    @Override
    public final void onCloseMenu(PanelMenu menu, boolean z) {
        PanelMenu rootMenu = menu.getRootMenu();
        boolean z2 = rootMenu != menu;
        if (z2) {
            menu = rootMenu;
        }
        PanelDelegate panelDelegate = this.host;
        PanelState[] panelStateArr = panelDelegate.panels;
        PanelState panelState = null;
        if (panelStateArr != null) {
            int length = panelStateArr != null ? panelStateArr.length : 0;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                PanelState panelState2 = panelStateArr[i];
                if (panelState2 != null && panelState2.menu == menu) {
                    panelState = panelState2;
                    break;
                }
                i++;
            }
        }
        if (panelState == null) {
            return;
        }
        if (z2) {
            panelDelegate.callOnPanelClosed(panelState.featureId, panelState, rootMenu);
            panelDelegate.closePanel(panelState, true);
            return;
        }
        panelDelegate.closePanel(panelState, z);
    }

    @Override
    public final boolean onOpenSubMenu(PanelMenu menu) {
        Window.Callback callback;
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

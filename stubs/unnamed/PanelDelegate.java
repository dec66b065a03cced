// Stand-in for AppCompat's delegate: the window's panels, closed through the window callback.
package unnamed;

import android.view.Menu;
import android.view.Window;

public class PanelDelegate {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public PanelDelegate(Window window) {
        this.window = window;
    }

    public void closePanel(PanelState state, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(state.featureId, state, state.menu);
        }
        // Only isOpen is reset; AppCompat's closePanel also removes the panel's view from the
        // window manager.
        state.isOpen = false;
    }

    public void callOnPanelClosed(int featureId, PanelState state, Menu menu) {
        Window.Callback callback = window.getCallback();
        if (state.isOpen && callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** Back closes the open panels. */
    public void onBackPressed() {
        if (panels != null) {
            for (PanelState state : panels) {
                if (state != null && state.isOpen) closePanel(state, true);
            }
        }
    }
}

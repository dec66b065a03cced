/*
 * The popup window's root view takes the Back key for itself; every other key goes through
 * FrameLayout's normal dispatch.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/** The popup window's root: Back dismisses the popup. */
public final class PopupRootLayout extends FrameLayout {
    private final AirPodsPopup popup;

    public PopupRootLayout(AirPodsPopup popup, Context context) {
        super(context);
        this.popup = popup;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        // Both the down and the up of Back are consumed, but only the up dismisses, so one press
        // closes the popup once.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            popup.dismiss();
        }
        return true;
    }
}

/*
 * Registers and unregisters an Android back-invoked callback that forwards to a PanelDelegate.
 * registerCallback returns the callback it registers, and callers keep it to pass, with the same
 * dispatcher, to unregisterCallback.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackHelper {
    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher, PanelDelegate delegate) {
        // Fails before anything is registered if the delegate is null.
        Objects.requireNonNull(delegate);
        DelegateBackCallback callback = new DelegateBackCallback(delegate, (byte)0);
        ApiHelper.asDispatcher(dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
        return callback;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ApiHelper.asDispatcher(dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
    }
}

// Stand-in for AppCompat's back callback: kind 0 hands Back to the delegate.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class DelegateBackCallback implements OnBackInvokedCallback {
    public final PanelDelegate delegate;

    public DelegateBackCallback(PanelDelegate delegate, byte kind) {
        this.delegate = delegate;
    }

    @Override
    public void onBackInvoked() {
        delegate.onBackPressed();
    }
}

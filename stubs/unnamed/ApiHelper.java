// Stand-in for AppCompat's API 33 helper: an untyped back dispatcher as the framework type.
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class ApiHelper {
    public static OnBackInvokedDispatcher asDispatcher(Object dispatcher) {
        return (OnBackInvokedDispatcher) dispatcher;
    }
}

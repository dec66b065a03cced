// Stand-in for Play Billing's internal logger: hands on to android.util.Log.
package unnamed;

import android.util.Log;

public final class BillingLog {
    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

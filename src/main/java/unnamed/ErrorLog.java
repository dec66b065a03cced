/*
 * Logs errors and warnings under the tag ErrorLog. fail instead throws IllegalArgumentException
 * with the message. logWithPrefix puts the prefix before the value.
 */
package unnamed;

import android.util.Log;

public final class ErrorLog {
    private static final String TAG = "ErrorLog";

    /** A broken precondition, as the billing builders report it. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logMessage(String message) {
        Log.e(TAG, message);
    }

    public static void logWithPrefix(String value, String prefix) {
        Log.e(TAG, prefix + value);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}

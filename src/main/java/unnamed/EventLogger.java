/*
 * Both overloads ignore the context and write at info level under the tag EventLogger. The params
 * are appended through Bundle's toString.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Analytics events, written to the log. */
public final class EventLogger {
    public static void logEvent(Context context, String event) {
        Log.i("EventLogger", event);
    }

    public static void logEvent(Context context, String event, Bundle params) {
        Log.i("EventLogger", event + " " + params);
    }
}

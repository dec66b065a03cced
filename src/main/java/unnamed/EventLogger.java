package unnamed;

import android.content.Context;
import android.util.Log;

/** Analytics events, written to the log. */
public final class EventLogger {
    public static void logEvent(Context context, String event) {
        Log.i("EventLogger", event);
    }
}

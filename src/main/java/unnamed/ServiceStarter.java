/*
 * Static helpers around starting the service: one passes the intent to startForegroundService, and
 * the other only logs the requesting context's class name, ignoring the extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class ServiceStarter {
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void onServiceStarted(Context context, Bundle extras) {
        Log.d("ServiceStarter", "AirPodsService start requested by " + context.getClass().getSimpleName());
    }
}

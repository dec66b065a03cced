package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class AppUtils {
    /** The permissions the setup screen asks for are all granted (PreferencesActivity's rule). */
    public static boolean checkSetupPermissions(Context context) {
        return Settings.canDrawOverlays(context) && !ServiceHelper.isMissingLocationPermissions(context)
                && !ServiceHelper.isMissingBluetoothPermissions(context)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ServiceHelper.hasPermission(context, "android.permission.POST_NOTIFICATIONS"));
    }
}

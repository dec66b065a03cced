package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

public final class AppUtils {
    public static SharedPreferences getPreferences(Context context) {
        return PermissionChecker.getPrefs(context);
    }

    /** The permissions the setup screen asks for are all granted (PreferencesActivity's rule). */
    public static boolean checkSetupPermissions(Context context) {
        return Settings.canDrawOverlays(context) && !ServiceHelper.isMissingLocationPermissions(context)
                && !ServiceHelper.isMissingBluetoothPermissions(context)
                && (Build.VERSION.SDK_INT < 33 || ServiceHelper.hasPermission(context, "android.permission.POST_NOTIFICATIONS"));
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file. PreferenceUtils, PodPreferences,
 * PreferenceAccess and ServicePreferences are the same getters under the names their callers use.
 */
public class PermissionChecker {
    /** The context a new coroutine starts in: the scope's context plus the added one. */
    public static ExecutionContext createScope(ExecutionContext scope, ExecutionContext added, boolean isNew) {
        return scope.plus(added);
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(StorageKeys.prefsName(context), Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static boolean isEnabled(Context context) {
        return getPrefs(context).getBoolean(PrefKey.ENABLED.getKey(), false);
    }

    public static boolean isServiceEnabled(Context context) {
        return isEnabled(context);
    }

    public static boolean shouldAutoStart(Context context) {
        return getPrefs(context).getBoolean(PrefKey.ASSISTANT.getKey(), false);
    }

    public static ImageStyle getImageStyle(Context context) {
        return ImageStyle.valueOf(getPrefs(context).getString(PrefKey.IMAGE_STYLE.getKey(), ImageStyle.values()[0].name()));
    }

    public static ImageStyle getPodPrefs(Context context) {
        return getImageStyle(context);
    }

    public static int getBatteryStyle(Context context) {
        return Integer.parseInt(getPrefs(context).getString(PrefKey.BATTERY_STYLE.getKey(), "0"));
    }

    public static int getSavedFirstPodLevel(Context context) {
        return getPrefs(context).getInt(PrefKey.FIRST_POD_LEVEL.getKey(), 0);
    }

    public static int getSavedSecondPodLevel(Context context) {
        return getPrefs(context).getInt(PrefKey.SECOND_POD_LEVEL.getKey(), 0);
    }

    public static int getSavedCaseLevel(Context context) {
        return getPrefs(context).getInt(PrefKey.CASE_LEVEL.getKey(), 0);
    }

    /** Keeps the known levels of a status, for the views and the notification to show later. */
    public static void saveLevels(Context context, PodBatteryStatus status) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (status.getFirstPodLevel() > 0) editor.putInt(PrefKey.FIRST_POD_LEVEL.getKey(), status.getFirstPodLevel());
        if (status.getSecondPodLevel() > 0) editor.putInt(PrefKey.SECOND_POD_LEVEL.getKey(), status.getSecondPodLevel());
        if (status.getCaseLevel() > 0) editor.putInt(PrefKey.CASE_LEVEL.getKey(), status.getCaseLevel());
        editor.apply();
    }
}

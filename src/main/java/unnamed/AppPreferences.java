/*
 * Reads and writes the app's settings in one private SharedPreferences file named by StorageKeys.
 * Each getter opens the file through getPreferences and falls back to a default when the key is
 * absent. saveLevels stores the last positive battery levels, and BatteryLevels and
 * BatteryPagerAdapter read them back whenever a live status reports 0.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, all in one SharedPreferences file. */
public class AppPreferences {
    /** The context a new coroutine starts in: the scope's context plus the added one. */
    public static ExecutionContext createScope(ExecutionContext scope, ExecutionContext added, boolean isNew) {
        return scope.plus(added);
    }

    public static SharedPreferences getPreferences(Context context) {
        // Every call looks the file up again by the same name, so all getters and editors share
        // one store.
        return context.getSharedPreferences(StorageKeys.prefsName(context), Context.MODE_PRIVATE);
    }

    public static boolean isServiceEnabled(Context context) {
        return getPreferences(context).getBoolean(PrefKey.ENABLED.getKey(), false);
    }

    public static boolean isAssistantEnabled(Context context) {
        return getPreferences(context).getBoolean(PrefKey.ASSISTANT.getKey(), false);
    }

    public static ImageStyle getImageStyle(Context context) {
        // The stored string must be the exact name of an ImageStyle constant; valueOf throws
        // IllegalArgumentException on any other text.
        return ImageStyle.valueOf(getPreferences(context).getString(PrefKey.IMAGE_STYLE.getKey(), ImageStyle.LIGHT.name()));
    }

    public static int getBatteryStyle(Context context) {
        // The style is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException. DisplayUtils uses the result as an index into its three themes.
        return Integer.parseInt(getPreferences(context).getString(PrefKey.BATTERY_STYLE.getKey(), "0"));
    }

    public static int getSavedFirstPodLevel(Context context) {
        return getPreferences(context).getInt(PrefKey.FIRST_POD_LEVEL.getKey(), 0);
    }

    public static int getSavedSecondPodLevel(Context context) {
        return getPreferences(context).getInt(PrefKey.SECOND_POD_LEVEL.getKey(), 0);
    }

    public static int getSavedCaseLevel(Context context) {
        return getPreferences(context).getInt(PrefKey.CASE_LEVEL.getKey(), 0);
    }

    /** Keeps the known levels of a status, for the views and the notification to show later. */
    public static void saveLevels(Context context, PodBatteryStatus status) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Only positive levels are written, so an unknown pod (0) keeps its last saved value: left
        // 0 and right 80 updates only SECOND_POD_LEVEL.
        if (status.leftPodLevel() > 0) editor.putInt(PrefKey.FIRST_POD_LEVEL.getKey(), status.leftPodLevel());
        if (status.rightPodLevel() > 0) editor.putInt(PrefKey.SECOND_POD_LEVEL.getKey(), status.rightPodLevel());
        if (status.caseLevel() > 0) editor.putInt(PrefKey.CASE_LEVEL.getKey(), status.caseLevel());
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }
}

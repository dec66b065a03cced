/*
 * Picks each battery level for display: the live status's level when the status is non-null and
 * above 0, otherwise the value saveLevels last stored, which is 0 if nothing was ever saved.
 */
package unnamed;

import android.content.Context;

/** Levels for the percent icon: the status's when known, else the last saved ones. */
public final class BatteryLevels {
    public static int caseLevel(Context context, PodBatteryStatus status) {
        // A null status, or a case at 0 with 60 saved, gives 60; a case at 40 gives 40.
        return status != null && status.caseLevel() > 0 ? status.caseLevel() : AppPreferences.getSavedCaseLevel(context);
    }

    public static int leftPodLevel(Context context, PodBatteryStatus status) {
        return status != null && status.leftPodLevel() > 0 ? status.leftPodLevel() : AppPreferences.getSavedFirstPodLevel(context);
    }

    public static int rightPodLevel(Context context, PodBatteryStatus status) {
        return status != null && status.rightPodLevel() > 0 ? status.rightPodLevel() : AppPreferences.getSavedSecondPodLevel(context);
    }
}

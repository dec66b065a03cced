// Stand-in for the platform version checks: PackageManager.isInstantApp exists from API 26.
package unnamed;

import android.os.Build;

public final class PlatformChecks {
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}

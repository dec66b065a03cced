// Stand-in for AndroidX AppCompatDelegate's night mode: hands the mode on to the framework's UiModeManager.
package unnamed;

import android.app.ActivityThread;
import android.app.UiModeManager;
import android.os.Build;

public class NightModeDelegate {
  /** AppCompat modes: 1 no, 2 yes; follow-system (-1) and the automatic ones follow the system here. */
  public static void setDefaultNightMode(int mode) {
    if (Build.VERSION.SDK_INT < 31) return;
    UiModeManager ui = ActivityThread.currentApplication().getSystemService(UiModeManager.class);
    ui.setApplicationNightMode(mode == UiModeManager.MODE_NIGHT_NO || mode == UiModeManager.MODE_NIGHT_YES ? mode : UiModeManager.MODE_NIGHT_AUTO);
  }
}

// Stand-in for AndroidX AppCompatDelegate's night mode: the screens' base activity (AppCompatActivity) applies it to its configuration.
package unnamed;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class NightModeDelegate {
  static int mode = -1;
  public static final Set<Activity> open = Collections.newSetFromMap(new WeakHashMap<>());

  /** AppCompat modes: 1 no, 2 yes; follow-system (-1) and any other value follow the system. A change recreates the open screens. */
  public static void setDefaultNightMode(int newMode) {
    if (newMode == mode) return;
    mode = newMode;
    for (Activity activity : new ArrayList<>(open)) {
      if (activity.getApplication() == ActivityThread.currentApplication()) activity.recreate();
    }
  }

  /** From the activity's attachBaseContext: overrides the night bits of its configuration unless the mode follows the system. */
  public static void attach(Activity activity) {
    open.add(activity);
    if (mode != 1 && mode != 2) return;
    Configuration override = new Configuration();
    override.uiMode = mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
    activity.applyOverrideConfiguration(override);
  }
}

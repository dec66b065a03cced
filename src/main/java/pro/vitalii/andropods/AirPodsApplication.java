/*
 * Reads the DEFAULT_NIGHT_MODE preference as the app process starts, using "-1" when nothing was
 * saved, and passes it to NightModeDelegate before any activity is created. A stored value that is
 * not numeric makes Integer.parseInt throw here.
 */
package pro.vitalii.andropods;

import android.app.Application;

import unnamed.AppPreferences;
import unnamed.NightModeDelegate;
import unnamed.PrefKey;

public class AirPodsApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        String daynight = AppPreferences.getPreferences(this).getString(PrefKey.DEFAULT_NIGHT_MODE.getKey(), "-1");
        NightModeDelegate.setDefaultNightMode(Integer.parseInt(daynight));
    }
}

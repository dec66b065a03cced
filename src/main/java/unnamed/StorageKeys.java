package unnamed;

import android.content.Context;

public final class StorageKeys {
    /** The app's one SharedPreferences file (the default preferences file name). */
    public static String prefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}

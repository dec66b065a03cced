/*
 * Converts dp sizes to pixels, returns the battery theme for a style index, and colours an
 * activity's navigation bar to match its theme and night mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;

public final class DisplayUtils {
    /** Battery styles by AppPreferences.getBatteryStyle: 0 rounded light, 1 square flat, 2 dark with shadow. */
    private static final BatteryTheme[] THEMES = {
            new BatteryTheme(0xFF212121, 0xFF4CAF50, 0xFFF44336, 0xFFFFFFFF, 0xFFE0E0E0, 0xFF757575, 0xFFFFFFFF, 0xFF212121, 1f, false, false),
            new BatteryTheme(0xFF000000, 0xFF000000, 0xFFD50000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF000000, 0xFFFFEB3B, 0xFF000000, 1.5f, true, false),
            new BatteryTheme(0xFF212121, 0xFF8BC34A, 0xFFFF5252, 0xFF616161, 0xFF212121, 0, 0xFFFFC107, 0xFF000000, 0f, false, true),
    };

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density: at density 2.0, 24 dp gives 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static BatteryTheme getBatteryTheme(int style) {
        // Valid styles are 0 to 2; any other index throws ArrayIndexOutOfBoundsException.
        return THEMES[style];
    }

    /** The navigation bar takes the window background, with dark buttons outside night mode. */
    public static void setupWindow(Activity activity) {
        TypedArray attributes = activity.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        // Uses 0 if the theme does not define colorBackground.
        activity.getWindow().setNavigationBarColor(attributes.getColor(0, 0));
        attributes.recycle();
        boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        View decor = activity.getWindow().getDecorView();
        // In night mode all visibility flags are cleared. Otherwise the light-navigation flag is
        // added to the flags already set.
        decor.setSystemUiVisibility(night ? 0 : decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}

/*
 * Drives the app's settings activities under Robolectric and checks their preference rows against
 * the stored SharedPreferences. Helpers reach the single fragment each activity hosts, map a
 * preference key to its row in the list and read that row's summary text. A notification with id
 * 101 appearing is how the tests see that a settings change reposted the notification. The tests
 * check row counts, up navigation, seek bar and list dialog edits, a switch toggle, defaults
 * written on first display, and that recreating an activity doesn't add a second fragment.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import pro.vitalii.andropods.*;

@RunWith(RobolectricTestRunner.class)
public class PreferenceScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = AppPreferences.getPreferences(app);

  private static PreferenceBase screen(AppCompatActivity a) {
    // The first fragment in the manager's list is taken as the preference screen.
    return (PreferenceBase) a.getSupportFragmentManager().fragments.get(0);
  }

  private static View row(PreferenceBase f, PrefKey key) {
    // A row is found from its preference's index in the screen, which only works while the list
    // shows one row per preference in the same order.
    return f.list.getChildAt(f.preferenceManager.preferenceScreen.indexOf(f.findPreference(key.getKey())));
  }

  private static String summary(PreferenceBase f, PrefKey key) {
    return row(f, key).<TextView>findViewById(android.R.id.summary).getText().toString();
  }

  private boolean notified() {
    return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(101) != null;
  }

  @Test public void subScreensShowTheirRowsAndUpGoesBack() {
    for (Class<? extends AppCompatActivity> c : List.of(CustomizationActivity.class, NotificationSettingsActivity.class,
        PercentInNotificationSettingsActivity.class, PopupSettingsActivity.class)) {
      AppCompatActivity a = Robolectric.setupActivity(c);
      PreferenceBase f = screen(a);
      // Each screen shows one list row per preference, and the fragment's view is the first child
      // of the settings container.
      assertEquals(f.preferenceManager.preferenceScreen.size(), f.list.getChildCount());
      assertSame(f.view, a.<ViewGroup>findViewById(R.id.settings).getChildAt(0));
      // Each sub-screen sets its own title and shows the up arrow.
      assertNotEquals(app.getString(R.string.app_name), a.getTitle().toString());
      assertNotEquals(0, a.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
      // The activity is marked as not the task root before home is pressed, and the press must
      // then finish it.
      shadowOf(a).setIsTaskRoot(false);
      assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
      assertTrue(c.getSimpleName(), a.isFinishing());
    }
    HowToUseActivity how = Robolectric.setupActivity(HowToUseActivity.class);
    assertEquals(1, how.<ViewGroup>findViewById(android.R.id.content).getChildCount());
    assertEquals("How to use", how.getTitle().toString());
  }

  @Test public void popupSummariesShowStoredSizesWithTheirDefaults() {
    PreferenceBase f = screen(Robolectric.setupActivity(PopupSettingsActivity.class));
    assertEquals("22", summary(f, PrefKey.HEADER_TEXT_SIZE));
    assertEquals("40", summary(f, PrefKey.CARD_CORNER_RADIUS));
    assertEquals("8", summary(f, PrefKey.CARD_MARGIN));
    SeekBar bar = row(f, PrefKey.CARD_MARGIN).findViewById(android.R.id.progress);
    // Moves the margin bar to 12 as a user change, which must store 12 and refresh the summary.
    shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 12, true);
    assertEquals(12, prefs.getInt(PrefKey.CARD_MARGIN.getKey(), 0));
    assertEquals("12", summary(f, PrefKey.CARD_MARGIN));
  }

  @Test public void percentTypeListOffersItsEntriesAndRepostsTheNotification() {
    String[] titles = app.getResources().getStringArray(R.array.percentTypeTitleArray);
    String[] values = app.getResources().getStringArray(R.array.percentTypeValueArray);
    PreferenceBase f = screen(Robolectric.setupActivity(PercentInNotificationSettingsActivity.class));
    // With nothing stored, the summary shows the title that sits at the same index as the default
    // value in the two resource arrays.
    assertEquals(titles[List.of(values).indexOf("MOST_DISCNARGED_WITH_CASE")], summary(f, PrefKey.PERCENT_TYPE));
    assertFalse(notified());
    // Picks the value after the default and wraps to index 0 at the end, so it differs from the
    // default whenever there are at least two values.
    int other = (List.of(values).indexOf("MOST_DISCNARGED_WITH_CASE") + 1) % values.length;
    row(f, PrefKey.PERCENT_TYPE).performClick();
    // Clicking the row opens a dialog listing every value.
    AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(values.length, d.getListView().getCount());
    shadowOf(d).clickOnItem(other);
    assertEquals(values[other], prefs.getString(PrefKey.PERCENT_TYPE.getKey(), null));
    assertEquals(titles[other], summary(f, PrefKey.PERCENT_TYPE));
    // The notification was absent before, and changing the value posts it.
    assertTrue(notified());
  }

  @Test public void notificationSwitchTogglesStoresAndReposts() {
    PreferenceBase f = screen(Robolectric.setupActivity(NotificationSettingsActivity.class));
    String key = PrefKey.NOTIFICATION_BIG.getKey();
    assertTrue(prefs.getBoolean(key, false)); // default written when the row joined the screen
    // One click flips the stored true to false, unchecks the switch and reposts the notification.
    row(f, PrefKey.NOTIFICATION_BIG).performClick();
    assertFalse(prefs.getBoolean(key, true));
    assertFalse(row(f, PrefKey.NOTIFICATION_BIG).<Switch>findViewById(android.R.id.switch_widget).isChecked());
    assertTrue(notified());
  }

  @Test public void recreatedScreenKeepsOneFragment() {
    ActivityController<CustomizationActivity> c = Robolectric.buildActivity(CustomizationActivity.class).setup();
    // Recreating restores the existing fragment instead of adding another, so the container still
    // holds one child.
    c.recreate();
    CustomizationActivity a = c.get();
    assertEquals(1, a.getSupportFragmentManager().fragments.size());
    assertEquals(1, a.<ViewGroup>findViewById(R.id.settings).getChildCount());
    assertNotNull(screen(a).findPreference(PrefKey.ANIMATION.getKey()));
    assertEquals("LIGHT", prefs.getString(PrefKey.IMAGE_STYLE.getKey(), null)); // defaults the code reads unset as
    assertEquals("0", prefs.getString(PrefKey.BATTERY_STYLE.getKey(), null));
  }
}

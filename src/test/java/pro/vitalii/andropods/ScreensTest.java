/*
 * Robolectric tests of PreferencesActivity's screens: the disclaimer, the setup permission list,
 * the theme choice, starting the service, and the options menu. Every test shares the app's
 * preference store. A test first writes the values it needs and only then calls start, which
 * builds the activity and drains the main looper. Most checks read whichever fragment sits under
 * the "RootFragment" tag, which is null until the disclaimer is accepted. After that it is
 * SetupFragment while a permission is missing, and SettingsFragment once all are granted.
 */
package pro.vitalii.andropods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.AppPreferences;
import unnamed.SettingsFragment;
import unnamed.SetupFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  final Application app = RuntimeEnvironment.getApplication();
  /**
   * The same store the app reads through AppPreferences; commit writes synchronously, so values
   * are in place before the activity is built.
   */
  final SharedPreferences prefs = AppPreferences.getPreferences(app);

  ActivityController<PreferencesActivity> start(boolean accepted) {
    prefs.edit().putBoolean("DISCLAIMER_ACCEPTED", accepted).commit();
    // setup runs the activity through create, start, resume and visible; the idle after it
    // completes posted work, such as showing the disclaimer or committing the root fragment.
    ActivityController<PreferencesActivity> c = Robolectric.buildActivity(PreferencesActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return c;
  }

  void grantAll() {
    // The overlay right plus the three runtime permissions match the three buttons that
    // SetupFragment offers, so after this call it gives way to SettingsFragment.
    ShadowSettings.setCanDrawOverlays(true);
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.POST_NOTIFICATIONS);
  }

  Object root(PreferencesActivity a) {
    return a.getSupportFragmentManager().findFragmentByTag("RootFragment");
  }

  /** Night configuration and a dark window background. */
  static boolean dark(Activity a) {
    // Checks the theme two ways: the night bit of uiMode, and whether the window background is
    // darker than half luminance. The assert fails if they disagree; for example, a black
    // background has luminance 0 and must pair with night mode. The cast throws if the background
    // is not a plain ColorDrawable.
    boolean night = (a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    int background = ((ColorDrawable) a.getWindow().getDecorView().getBackground()).getColor();
    assertEquals(night, Color.luminance(background) < 0.5f);
    return night;
  }

  /**
   * Clicking the preference opens a list dialog, and item is the row index (2 Dark, 1 Light, as
   * used below); the idle lets the recreated activity finish before dark reads it.
   */
  void chooseTheme(ActivityController<PreferencesActivity> c, int item) {
    ((SettingsFragment) root(c.get())).findPreference("DEFAULT_NIGHT_MODE").performClick();
    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test public void appStartAppliesStoredNightMode() {
    // The system is set to night so that a light result shows the stored "1" wins over the system
    // setting.
    RuntimeEnvironment.setQualifiers("+night"); // the system is dark
    grantAll();
    // The application was already created, so onCreate runs again to pick up the value committed
    // just before.
    prefs.edit().putString("DEFAULT_NIGHT_MODE", "1").commit();
    ((AirPodsApplication) app).onCreate();
    ActivityController<PreferencesActivity> c = start(true);
    assertFalse(dark(c.get()));
    chooseTheme(c, 2); // Dark: the open screen is recreated dark
    assertTrue(dark(c.get()));
    chooseTheme(c, 1); // Light
    assertFalse(dark(c.get()));
  }

  @Test public void disclaimerAcceptShowsRootOnceAndExitCloses() {
    ActivityController<PreferencesActivity> c = start(false);
    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    assertEquals("Disclaimer", shadowOf(d).getTitle().toString());
    assertTrue(shadowOf(d).getMessage().toString().contains(app.getString(R.string.disclaimer_summary)));
    assertFalse(shadowOf(d).isCancelable());
    assertNull(root(c.get()));
    // A pause and resume must not stack a second disclaimer: exactly one dialog has been shown.
    c.pause().resume();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(prefs.getBoolean("DISCLAIMER_ACCEPTED", false));
    assertTrue(root(c.get()) instanceof SetupFragment);

    // start writes false again; pressing the negative button finishes the activity and leaves the
    // flag false.
    ActivityController<PreferencesActivity> c2 = start(false);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(c2.get().isFinishing());
    assertFalse(prefs.getBoolean("DISCLAIMER_ACCEPTED", false));
  }

  @Test public void setupOffersMissingPermissionsUntilAllGranted() {
    ActivityController<PreferencesActivity> c = start(true);
    PreferencesActivity a = c.get();
    SetupFragment setup = (SetupFragment) root(a);
    ViewGroup list = (ViewGroup) setup.view;
    // Children in order: index 0 is text, then one button per missing grant.
    assertEquals(4, list.getChildCount()); // text, overlay, bluetooth, notifications
    ((Button) list.getChildAt(1)).performClick();
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
    ((Button) list.getChildAt(2)).performClick();
    // The Bluetooth button asks for CONNECT and SCAN together, in that order, as one request.
    assertArrayEquals(new String[] {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
        shadowOf(a).getLastRequestedPermission().requestedPermissions);

    ShadowSettings.setCanDrawOverlays(true);
    // Resuming re-checks the grants: the overlay button disappears (4 to 3) while the same
    // SetupFragment instance stays in place.
    c.pause().resume();
    assertSame(setup, root(a));
    assertEquals(3, list.getChildCount());

    grantAll();
    // With every grant present, resume swaps in SettingsFragment; the further resume checks that
    // it is not replaced again.
    c.pause().resume();
    Object main = root(a);
    assertTrue(main instanceof SettingsFragment);
    c.pause().resume();
    assertSame(main, root(a));
  }

  @Test public void resumeStartsTheServiceWhenEnabled() {
    grantAll();
    // The adapter must be on, ENABLED set and permissions granted; with all three, resuming the
    // activity starts AirPodsService with the action "start".
    BluetoothAdapter.getDefaultAdapter().enable();
    prefs.edit().putBoolean("ENABLED", true).commit();
    start(true);
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(AirPodsService.class.getName(), started.getComponent().getClassName());
    assertEquals("start", started.getAction());
  }

  @Test public void optionsMenu() {
    PreferencesActivity a = start(true).get();
    RoboMenu menu = new RoboMenu(a);
    a.onCreateOptionsMenu(menu);
    assertFalse(menu.findItem(R.id.action_share).isVisible()); // as inflated until data arrives

    prefs.edit().putBoolean("DATA_RECEIVED", true).commit();
    // With the app already exempt from battery optimisation, the ignoreBatteryOptimization item is
    // hidden in the rebuilt menu.
    shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(a.getPackageName(), true);
    menu = new RoboMenu(a);
    a.onCreateOptionsMenu(menu);
    assertTrue(menu.findItem(R.id.action_share).isVisible());
    assertTrue(menu.findItem(R.id.action_rate).isVisible());
    assertFalse(menu.findItem(R.id.ignoreBatteryOptimization).isVisible());
    assertFalse(menu.findItem(R.id.action_miui).isVisible());

    a.onOptionsItemSelected(menu.findItem(R.id.action_share));
    Intent share = shadowOf(a).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    // Sharing also logs the event "share" under the EventLogger tag.
    assertTrue(ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.equals("share")));

    a.onOptionsItemSelected(menu.findItem(R.id.action_rate));
    // Robolectric records the market: intent even though nothing handles it, so the first rate
    // attempt yields it as the next started activity.
    assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
    // From here startActivity throws ActivityNotFoundException for intents nothing resolves, so
    // the market: attempt fails. Only the web URL is given a resolver, and the activity falls back
    // to it.
    shadowOf(app).checkActivities(true); // no store app: the web page opens
    String web = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = browser.activityInfo.name = "browser";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
    a.onOptionsItemSelected(menu.findItem(R.id.action_rate));
    assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
  }
}

/*
 * Robolectric tests that open PreferencesActivity, take its SettingsFragment by the tag
 * "RootFragment" and drive it as a user would: clicking rows, tapping gear buttons, answering
 * dialogs and returning activity results. Each test first seeds SharedPreferences or shadows. It
 * then checks stored values, started intents and services, toasts and row summaries. The helpers
 * reach into the preference stubs' fields, and idle() drains the main looper so queued work has
 * landed before the assertions that follow it.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.preference.Preference;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import pro.vitalii.andropods.AirPodsService;
import pro.vitalii.andropods.ConfigurableSwitchPreference;
import pro.vitalii.andropods.CustomizationActivity;
import pro.vitalii.andropods.NotificationSettingsActivity;
import pro.vitalii.andropods.PercentInNotificationSettingsActivity;
import pro.vitalii.andropods.PopupSettingsActivity;
import pro.vitalii.andropods.PreferencesActivity;
import pro.vitalii.andropods.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
  final Application app = RuntimeEnvironment.getApplication();
  /**
   * Setup values are written here and results are read back from here, which relies on
   * AppPreferences handing the fragment and the preference stubs the same store.
   */
  final SharedPreferences prefs = AppPreferences.getPreferences(app);
  PreferencesActivity activity;
  SettingsFragment f;

  @Before public void grant() {
    ShadowSettings.setCanDrawOverlays(true);
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.POST_NOTIFICATIONS);
    prefs.edit().putBoolean("DISCLAIMER_ACCEPTED", true).commit();
  }

  /**
   * Builds a new PreferencesActivity through create, start and resume, drains the looper, then
   * finds the fragment by tag; calling it twice in one test opens a second session on the same
   * stored preferences.
   */
  void open() {
    activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
    idle();
    f = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("RootFragment");
  }

  /**
   * Runs the main-looper tasks that are due now, so posted UI work, broadcasts and dialog
   * callbacks have taken effect before the next check.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Finds the key's index in the fragment's preference list and returns the child at that index of
   * the fragment view's first child, so it relies on rows being laid out in list order in one
   * container; an unknown key fails with an AssertionError carrying the key.
   */
  View row(String key) {
    List<Preference> screen = f.preferenceManager.preferenceScreen;
    for (int i = 0; i < screen.size(); i++) {
      if (key.equals(screen.get(i).key)) return ((ViewGroup) ((ViewGroup) f.view).getChildAt(0)).getChildAt(i);
    }
    throw new AssertionError(key);
  }

  /**
   * Reads the text even when the stub has hidden an empty summary, which is why an empty summary
   * compares equal to an empty string.
   */
  String summary(String key) {
    return ((TextView) row(key).findViewById(android.R.id.summary)).getText().toString();
  }

  void gear(String key) {
    long t = SystemClock.uptimeMillis();
    ((ConfigurableSwitchPreference) f.findPreference(key)).gearButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
  }

  /**
   * Removes and returns the oldest recorded activity start, so each call consumes one and calls
   * must follow the order the screens were opened in.
   */
  Intent next() {
    return shadowOf(activity).getNextStartedActivity();
  }

  void buyPro() throws Exception { // a purchase of the product SettingsFragment looks for ("" as the code has it)
    f.billingClient.addPurchaseForTest("{\"productId\":\"\",\"purchaseState\":1}");
    f.queryPurchases();
    // Allows for the purchase being reported asynchronously: up to 100 rounds of 10 ms, about a
    // second, each draining the looper, stop once isPro is true; the test carries on even if it
    // never turns true.
    for (int i = 0; i < 100 && !f.isPro; i++) { Thread.sleep(10); idle(); }
    idle();
  }

  @Test public void enableSwitchFollowsBluetoothAndStartsTheService() {
    open();
    assertFalse(row("ENABLED").isEnabled());
    assertEquals(app.getString(R.string.please_turn_on_bluetooth), summary("ENABLED"));
    BluetoothAdapter.getDefaultAdapter().enable();
    // The broadcast carries no EXTRA_STATE, so the passing checks rely on the receiver asking the
    // adapter for its state rather than reading the intent.
    app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
    idle();
    assertTrue(row("ENABLED").isEnabled());
    assertEquals("", summary("ENABLED"));

    Preference before = f.findPreference("ENABLED");
    row("ENABLED").performClick();
    idle();
    assertTrue(prefs.getBoolean("ENABLED", false));
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(AirPodsService.class.getName(), started.getComponent().getClassName());
    assertNotSame(before, f.findPreference("ENABLED"));
    gear("POPUP"); // listeners attached to the rebuilt screen
    assertEquals(PopupSettingsActivity.class.getName(), next().getComponent().getClassName());
  }

  @Test public void summariesFollowTheirPreferences() {
    open();
    assertEquals("Model: AirPods 1/2", summary("MODEL"));
    assertEquals("Animated popup, Light images", summary("CUSTOMIZATION"));
    assertEquals("Contact not selected", summary("VOICE_CALL"));

    row("MODEL").performClick();
    // clickOnItem(2) picks the third entry of the stub ListPreference's dialog, which stores
    // values[2], dismisses and rebinds the row.
    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
    idle();
    assertEquals("Model: AirPods Pro", summary("MODEL"));
    // Android calls SharedPreferences change listeners during commit when it runs on the main
    // thread, as here, so the summary is read without idle().
    prefs.edit().putString("CONTACT_NAME", "Ann").commit();
    assertEquals("Ann", summary("VOICE_CALL"));

    prefs.edit().putBoolean("NOTIFICATION", true).commit();
    assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(101));
  }

  @Test public void clicksAndGearsOpenTheirScreens() {
    open();
    row("CUSTOMIZATION").performClick();
    assertEquals(CustomizationActivity.class.getName(), next().getComponent().getClassName());
    row("PRIVACY_POLICY").performClick();
    assertEquals(app.getString(R.string.privacy_policy_url), next().getDataString());
    gear("NOTIFICATION");
    assertEquals(NotificationSettingsActivity.class.getName(), next().getComponent().getClassName());
    gear("PERCENT_IN_NOTIFICATION");
    assertEquals(PercentInNotificationSettingsActivity.class.getName(), next().getComponent().getClassName());
    f.setPreferenceScreen(f.preferenceManager.preferenceScreen); // the same preferences bound to new rows keep their gears
    // After rebinding, the gear button must still be the first child of the frame, not a second
    // copy added beside it.
    ViewGroup frame = row("NOTIFICATION").findViewById(android.R.id.widget_frame);
    assertSame(((ConfigurableSwitchPreference) f.findPreference("NOTIFICATION")).gearButton, frame.getChildAt(0));
  }

  @Test public void contactPickerOffersTheNumbersAndSavesTheChosenOne() throws Exception {
    MatrixCursor contact = new MatrixCursor(new String[] {"", "has_phone_number", "display_name"});
    contact.addRow(new Object[] {"7", "1", "Ann"});
    MatrixCursor phones = new MatrixCursor(new String[] {"data1"});
    phones.addRow(new Object[] {"+100"});
    phones.addRow(new Object[] {"+200"});
    MatrixCursor nobody = new MatrixCursor(new String[] {"", "has_phone_number", "display_name"});
    nobody.addRow(new Object[] {"8", "1", "Bob"}); // has_phone_number, but no phone rows
    ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
      @Override public boolean onCreate() { return true; }
      @Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
        // Answers by path: /contacts/8 gives Bob, any other /contacts/ path gives Ann, and any
        // other query gives the two phone rows only when the first selection argument is "7",
        // Ann's id, and null otherwise.
        return uri.getPath().equals("/contacts/8") ? nobody : uri.getPath().startsWith("/contacts/") ? contact : "7".equals(args[0]) ? phones : null;
      }
      @Override public String getType(Uri uri) { return null; }
      @Override public Uri insert(Uri uri, ContentValues v) { return null; }
      @Override public int delete(Uri uri, String s, String[] a) { return 0; }
      @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    });
    open();
    buyPro();
    gear("VOICE_CALL"); // asks first for the voice call's missing permissions
    String[] needed = {Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
    // The first tap must request exactly these three permissions, in this order, and must not
    // start the contact picker.
    assertArrayEquals(needed, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    assertNotEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    shadowOf(app).grantPermissions(needed);
    gear("VOICE_CALL");
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // Bob's row claims a phone number but the phone query for id 8 returns null, so confirming the
    // dialog must end in a toast and no stored number.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
        new Intent().setData(Uri.parse("content://com.android.contacts/contacts/8")));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("Contact does not contains phone number", ShadowToast.getTextOfLatestToast());
    assertNull(prefs.getString("CONTACT_PHONE_NUMBER", null));
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
        new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
    // Ann's id 7 yields the two phone rows as two list items; item 1 is +200.
    assertEquals(2, d.getListView().getCount());
    shadowOf(d).clickOnItem(1);
    d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("+200", prefs.getString("CONTACT_PHONE_NUMBER", null));
    assertEquals("Ann", prefs.getString("CONTACT_NAME", null));
    assertTrue(contact.isClosed() && phones.isClosed());
  }

  @Test public void proSwitchesStayDisabledWhileUnpaid() throws Exception {
    open();
    String[] pro = {"ASSISTANT", "VOICE_CALL", "SUSPEND", "RESUME"};
    for (String key : pro) assertFalse(key, row(key).isEnabled());
    ImageView icon = row("ASSISTANT").findViewById(android.R.id.icon);
    assertEquals(R.drawable.ic_speaking_disabled, shadowOf(icon.getDrawable()).getCreatedFromResId());
    buyPro();
    for (String key : pro) assertTrue(key, row(key).isEnabled());
    assertEquals(app.getString(R.string.you_have_pro_summary), summary("BUY"));
  }

  @Test public void ratingDialogEveryFifthSession() {
    // Each open() is expected to count one session and to show the rating dialog on multiples of
    // five: from 3, the first open is session 4 with no dialog and the second is session 5 with
    // one.
    prefs.edit().putBoolean("DATA_RECEIVED", true).putInt("SESSION_NUMBER", 3).commit();
    open();
    assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog); // fourth session
    open();
    RatingDialog d = (RatingDialog) ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing());
    assertTrue(ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.equals("RATE_POPUP_SHOWN")));
    d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // "Never"
    idle();
    assertTrue(prefs.getBoolean("SHOW_NEVER", false));

    // 9 makes the next open session 10, so the dialog is expected again.
    prefs.edit().putBoolean("SHOW_NEVER", false).putInt("SESSION_NUMBER", 9).commit();
    open();
    stars().setRating(5);
    assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    assertTrue(prefs.getBoolean("SHOW_NEVER", false));

    // 14 makes the next open session 15, the next multiple of five.
    prefs.edit().putBoolean("SHOW_NEVER", false).putInt("SESSION_NUMBER", 14).commit();
    open();
    stars().setRating(2); // below the threshold: feedback by mail, asked again later
    Intent mail = shadowOf(app).getNextStartedActivity();
    assertEquals("mailto:", mail.getDataString());
    assertEquals("Pods Battery: 2/5", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    assertFalse(prefs.getBoolean("SHOW_NEVER", false));
  }

  static RatingBar stars() {
    ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(android.R.id.custom);
    return (RatingBar) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
  }
}

/*
 * Robolectric tests that drive AirPodsService and its helpers end to end: a scan callback fed with
 * hand-built advertisement bytes, broadcasts for Bluetooth and screen state, shadow telephony, and
 * the quick settings tile. Preferences are written with commit so the service reads them at once.
 * The main looper is idled directly or polled by waitFor because the service posts its work there.
 * setUp clears the static connection flag and enables the adapter before every test.
 */
package pro.vitalii.andropods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.service.quicksettings.Tile;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import unnamed.AppPreferences;
import unnamed.AssistantLauncher;
import unnamed.CompatHelper;
import unnamed.PodBatteryStatus;
import unnamed.PodConnection;
import unnamed.PrefKey;
import unnamed.ServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class AirPodsServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final SharedPreferences prefs = AppPreferences.getPreferences(app);

    @Before
    public void setUp() {
        // Gives every media player a 100 ms duration and no preparation delay, so any player the
        // service creates has info for its data source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // PodConnection.connected is static and outlives a single test, so it is reset here.
        PodConnection.connected = false;
        adapter.enable();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so posted
     * work runs; the last assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean logged(String event) {
        // The appended space makes the event match as a whole first word: SERVICE_STARTED matches
        // "SERVICE_STARTED" and "SERVICE_STARTED x", but not "SERVICE_STARTED_X".
        return ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> (l.msg + " ").startsWith(event + " "));
    }

    private AirPodsService started() throws InterruptedException {
        AirPodsService s = Robolectric.buildService(AirPodsService.class, new Intent("start")).create().startCommand(0, 1).get();
        // Scanning is only seen after startCommand returns, so the helper waits for it.
        waitFor(() -> s.scanner.scanning);
        return s;
    }

    /** An advertisement with Apple's id 76 carrying the given manufacturer data. */
    private ScanResult advert(byte... data) {
        // One advertising structure: a length byte, the 0xFF manufacturer-data type, a two-byte
        // little-endian company id (76, with its high byte left at 0), then the data. The length
        // counts every byte after itself, so 27 data bytes give 30 and a 31-byte record.
        byte[] rec = new byte[data.length + 4];
        rec[0] = (byte) (data.length + 3);
        rec[1] = (byte) 0xFF;
        rec[2] = 76;
        System.arraycopy(data, 0, rec, 4, data.length);
        return new ScanResult(adapter.getRemoteDevice("11:22:33:44:55:66"), ScanRecord.parseFromBytes(rec), -50, 0);
    }

    private static byte[] pods(int status, int levels, int charge) {
        // The header bytes stay fixed; the tests vary only status, levels and charge at indexes 5,
        // 6 and 7.
        byte[] d = new byte[27];
        d[0] = 7;
        d[1] = 25;
        d[3] = 0x0E;
        d[4] = 0x20;
        d[5] = (byte) status;
        d[6] = (byte) levels;
        d[7] = (byte) charge;
        return d;
    }

    private BluetoothDevice headphones() {
        BluetoothDevice device = adapter.getRemoteDevice("AA:BB:CC:DD:EE:FF");
        // The name is what the popup test expects as the popup title.
        shadowOf(device).setName("My pods");
        shadowOf(device).setBluetoothClass(new BluetoothClass(0x240418));
        return device;
    }

    private ScanCallback callback() {
        // Takes the first registered scan callback, so scanning must already have started, or
        // next() throws.
        return shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
    }

    private Notification notification() {
        // 101 is the id the first test checks as the foreground notification's.
        return shadowOf((NotificationManager) app.getSystemService("notification")).getNotification(101);
    }

    private String text(Notification n, int id) {
        // Inflates the expanded custom view into a throwaway parent to read one TextView's text.
        return ((TextView) n.bigContentView.apply(app, new FrameLayout(app)).findViewById(id)).getText().toString();
    }

    @Test
    public void startPostsNotificationStartsScanningAndStopEndsIt() throws Exception {
        AirPodsService s = started();
        assertEquals(101, shadowOf(s).getLastForegroundNotificationId());
        waitFor(() -> logged("SERVICE_STARTED"));
        // A stop intent on the running service must end scanning, drop the callback, log, stop the
        // service and leave the foreground.
        s.onStartCommand(new Intent("stop"), 0, 2);
        assertFalse(s.scanner.scanning);
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        assertTrue(logged("SERVICE_STOPPED"));
        assertTrue(shadowOf(s).isStoppedBySelf());
        assertTrue(shadowOf(s).isForegroundStopped());
    }

    @Test
    public void updateServiceStateStartsOrStopsByBluetoothAndEnabled() {
        // Four cases in order: Bluetooth off starts nothing; Bluetooth on sends start; with the
        // service listed as running, nothing is sent again; with ENABLED false, stop is sent.
        prefs.edit().putBoolean(PrefKey.ENABLED.getKey(), true).commit();
        adapter.disable();
        ServiceHelper.updateServiceState(app);
        assertNull(shadowOf(app).getNextStartedService());
        adapter.enable();
        ServiceHelper.updateServiceState(app);
        assertEquals("start", shadowOf(app).getNextStartedService().getAction());
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, AirPodsService.class);
        // Makes the activity manager report the service as running.
        shadowOf((ActivityManager) app.getSystemService("activity")).setServices(Collections.singletonList(info));
        ServiceHelper.updateServiceState(app);
        assertNull(shadowOf(app).getNextStartedService());
        prefs.edit().putBoolean(PrefKey.ENABLED.getKey(), false).commit();
        ServiceHelper.updateServiceState(app);
        assertEquals("stop", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void airPodsAdvertisementReachesNotificationAndSavedLevels() throws Exception {
        // The percent icon follows the right pod, so its 90% gives ic_90_1 below.
        prefs.edit().putBoolean(PrefKey.NOTIFICATION.getKey(), true).putBoolean(PrefKey.PERCENT_IN_NOTIFICATION.getKey(), true)
                .putString(PrefKey.PERCENT_TYPE.getKey(), "RIGHT").commit();
        started();
        // bit 0x20 set: left is the low nibble (8 -> 80%, charging bit 0x10), right 90%, case 60% charging
        callback().onScanResult(1, advert(pods(0x2B, 0x98, 0x56)));
        // Both the saved flag and the expanded view are written after the callback returns, so the
        // test waits for both.
        waitFor(() -> prefs.getBoolean(PrefKey.DATA_RECEIVED.getKey(), false) && notification().bigContentView != null);
        assertTrue(PodConnection.isConnected());
        assertEquals(80, AppPreferences.getSavedFirstPodLevel(app));
        assertEquals(90, AppPreferences.getSavedSecondPodLevel(app));
        assertEquals(60, AppPreferences.getSavedCaseLevel(app));
        Notification n = notification();
        // The "+" marks charging: the left pod and the case charge, the right pod does not.
        assertEquals("80%+", text(n, R.id.leftPodText));
        assertEquals("90%", text(n, R.id.rightPodText));
        assertEquals("60%+", text(n, R.id.podCaseText));
        assertEquals(R.drawable.ic_90_1, n.icon);
        assertTrue(logged("CASE_OPENED_WITH_DATA"));
        // bit 0x20 clear: the pods swap; 15 is unknown and keeps the saved level
        callback().onScanResult(1, advert(pods(0x0B, 0xF3, 0x10)));
        // With 0x20 clear, the low nibble 3 goes to the right pod as 30%, charging, while the left
        // reading of 15 leaves the saved 80 in place.
        waitFor(() -> "30%+".equals(text(notification(), R.id.rightPodText)));
        assertEquals(80, AppPreferences.getSavedFirstPodLevel(app));
        assertEquals(30, AppPreferences.getSavedSecondPodLevel(app));
        // the headphones' disconnect counts the pods as disconnected until the next advertisement
        prefs.edit().putBoolean(PrefKey.PERCENT_WHEN_PODS_DISCONNECTED.getKey(), false).commit();
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headphones()));
        shadowOf(getMainLooper()).idle();
        // With PERCENT_WHEN_PODS_DISCONNECTED off, the disconnect turns the percent icon back into
        // the plain one.
        assertEquals(R.drawable.ic_notification, notification().icon);
    }

    @Test
    public void assistantLaunchesVoiceCommandOrOffersTheStore() {
        AirPodsService s = Robolectric.buildService(AirPodsService.class).create().get();
        s.launchAssistant();
        // The first launch resolves and starts the voice command activity.
        assertEquals("android.intent.action.VOICE_COMMAND", shadowOf(app).getNextStartedActivity().getAction());
        // With checking on, starting an activity that resolves nowhere throws, so this launch
        // fails; the service then logs ASSISTANT_CRASHED and shows the store dialog.
        shadowOf(app).checkActivities(true);
        s.launchAssistant();
        // Checking is turned off again so the store intent from the dialog can start.
        shadowOf(app).checkActivities(false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(logged("ASSISTANT_CRASHED") && dialog.isShowing());
        // The positive button opens the assistant app's store page and closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=com.google.android.googlequicksearchbox",
                shadowOf(app).getNextStartedActivity().getData().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void assistantModeTakesMediaButtonsExceptJustAfterACallChange() throws Exception {
        prefs.edit().putBoolean(PrefKey.ASSISTANT.getKey(), true).commit();
        // The grant lets the service register its call-state callback.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        AirPodsService s = Robolectric.buildService(AirPodsService.class).create().get();
        // Lets the service's posted setup run; afterwards the session is active and the service's
        // focus request is the last one abandoned.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(s.mediaSession.session.isActive());
        assertSame(s.focusRequest, shadowOf(s.audioManager).getLastAbandonedAudioFocusRequest());
        // OFFHOOK reaches the callback, which stamps lastCallStateChangeTime.
        shadowOf((TelephonyManager) app.getSystemService("phone")).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        waitFor(() -> s.lastCallStateChangeTime != null);
        AssistantLauncher launcher = new AssistantLauncher(s, (byte) 0);
        Intent press = new Intent().putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        launcher.onMediaButtonEvent(press);
        // A press just after a call-state change is ignored, so no activity starts.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Moving the stamp 5 s back puts it outside the ignore window, so the same press launches
        // the voice command.
        s.lastCallStateChangeTime -= 5000;
        launcher.onMediaButtonEvent(press);
        assertEquals("android.intent.action.VOICE_COMMAND", shadowOf(app).getNextStartedActivity().getAction());
        prefs.edit().putBoolean(PrefKey.ASSISTANT.getKey(), false).commit();
        // With ASSISTANT off the press is ignored even outside the window.
        launcher.onMediaButtonEvent(press);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Cleared so that a stamp appearing later would show the callback still firing.
        s.lastCallStateChangeTime = null;
        s.onDestroy(); // the call-state callback goes with the service
        shadowOf((TelephonyManager) app.getSystemService("phone")).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Gives an asynchronous callback time to arrive before checking that none did.
        Thread.sleep(300);
        assertNull(s.lastCallStateChangeTime);
    }

    @Test
    public void percentIconWhilePodsDisconnectedFollowsItsSetting() {
        AppPreferences.saveLevels(app, new PodBatteryStatus(70, 70, 70, false, false, false, false));
        prefs.edit().putBoolean(PrefKey.PERCENT_IN_NOTIFICATION.getKey(), true).commit();
        // With pods not connected, levels of 70 give ic_70_1 while PERCENT_WHEN_PODS_DISCONNECTED
        // is unset; writing it false switches to the plain icon.
        assertEquals(R.drawable.ic_70_1, CompatHelper.createNotification(app, null).icon);
        prefs.edit().putBoolean(PrefKey.PERCENT_WHEN_PODS_DISCONNECTED.getKey(), false).commit();
        assertEquals(R.drawable.ic_notification, CompatHelper.createNotification(app, null).icon);
    }

    @Test
    public void otherAppleAdvertisementsAreIgnored() throws Exception {
        started();
        // One payload with a different first byte, and one with the pods header but only three
        // bytes; neither may mark data received or connected.
        callback().onScanResult(1, advert((byte) 0x10, (byte) 5, (byte) 1, (byte) 0x18, (byte) 0x44, (byte) 0, (byte) 0));
        callback().onScanResult(1, advert(new byte[] {7, 25, 1}));
        // Sleeps, then idles, so any background handling would have posted its result before the
        // asserts.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertFalse(prefs.getBoolean(PrefKey.DATA_RECEIVED.getKey(), false));
        assertFalse(PodConnection.isConnected());
    }

    @Test
    public void screenOffStopsScanningUnlessSuspendAndScreenOnStartsIt() {
        AirPodsService s = Robolectric.buildService(AirPodsService.class).create().get();
        // Screen on starts scanning; screen off stops it only while SUSPEND is false.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(getMainLooper()).idle();
        assertTrue(s.scanner.scanning);
        prefs.edit().putBoolean(PrefKey.SUSPEND.getKey(), true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        assertTrue(s.scanner.scanning);
        prefs.edit().putBoolean(PrefKey.SUSPEND.getKey(), false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(getMainLooper()).idle();
        assertFalse(s.scanner.scanning);
    }

    @Test
    public void headsetConnectShowsPopupAndDisconnectDismissesIt() {
        prefs.edit().putBoolean(PrefKey.POPUP.getKey(), true).commit();
        AirPodsService s = Robolectric.buildService(AirPodsService.class).create().get();
        BluetoothDevice device = headphones();
        // Connect shows the popup titled with the device name; disconnect dismisses it within 2 s
        // while the notification stays.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(getMainLooper()).idle();
        assertEquals("My pods", ((TextView) s.popupManager.getPopupView().findViewById(R.id.popupTitle)).getText().toString());
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(s.popupManager.getPopupView());
        assertNotNull(notification());
    }

    @Test
    public void tileFollowsBluetoothAndEnabledAndClickTogglesService() {
        OnOffTileService tile = Robolectric.buildService(OnOffTileService.class).create().get();
        // Before any click the tile is inactive; a click enables the service, activates the tile
        // and sends start; Bluetooth turning off makes the tile unavailable.
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        tile.onClick();
        assertTrue(AppPreferences.isServiceEnabled(app));
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        assertEquals("start", shadowOf(app).getNextStartedService().getAction());
        adapter.disable();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(getMainLooper()).idle();
        assertEquals(Tile.STATE_UNAVAILABLE, tile.getQsTile().getState());
    }
}

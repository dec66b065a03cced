/*
 * Hosts the app's settings screen and decides which root fragment it shows. Each resume first
 * checks the disclaimer preference; until it is accepted, a non-cancelable dialog is shown and
 * nothing else runs. After acceptance it picks a setup fragment while any of overlay, location,
 * Bluetooth or (Android 13+) notification permission is missing, otherwise the settings fragment,
 * then asks ServiceHelper to update service state. The options menu keeps its inflated defaults
 * until the DATA_RECEIVED preference is true. The dialog field links onResume, which avoids
 * stacking a second dialog, with onDestroy, which dismisses it.
 */
package pro.vitalii.andropods;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.AppPreferences;
import unnamed.DisclaimerListener;
import unnamed.DisplayUtils;
import unnamed.EventLogger;
import unnamed.FragmentHost;
import unnamed.FragmentOperation;
import unnamed.LazyValue;
import unnamed.PrefKey;
import unnamed.RootFragmentProvider;
import unnamed.ServiceHelper;
import unnamed.SettingsFragment;
import unnamed.SetupFragment;

public final class PreferencesActivity extends AppCompatActivity {
  public static final int defaultFlags = 0;

  /**
   * The only difference between the two providers is the byte argument; updateRootFragment casts
   * this value to SettingsFragment and the setup one to SetupFragment.
   */
  public final LazyValue mainFragmentLazy = new LazyValue(new RootFragmentProvider((byte) 0));
  public final LazyValue setupFragmentLazy = new LazyValue(new RootFragmentProvider((byte) 1));

  /**
   * Last disclaimer dialog built by onResume, or null before one is built; onDestroy dismisses it
   * so the window does not outlive the activity.
   */
  public AlertDialog dialog;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DisplayUtils.setupWindow(this);
  }

  @Override public final boolean onCreateOptionsMenu(Menu menu) {
    final var inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_main, menu);

    final var prefs = AppPreferences.getPreferences(this);

    // Until data has been received, none of the visibility or action-placement changes below run
    // and the menu stays exactly as inflated.
    if (!prefs.getBoolean(PrefKey.DATA_RECEIVED.getKey(), false))
      return super.onCreateOptionsMenu(menu);

    final var miRate = menu.findItem(R.id.action_rate);
    final var miShare = menu.findItem(R.id.action_share);
    final var miBattOpt = menu.findItem(R.id.ignoreBatteryOptimization);

    // Once the app is already exempt from battery optimization, the item that opens that settings
    // screen has no purpose and is hidden; otherwise it keeps its inflated visibility.
    final var pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
    if (pm.isIgnoringBatteryOptimizations(getPackageName())) {
      miBattOpt.setVisible(false);
    }

    final var miMiui = menu.findItem(R.id.action_miui);

    // Only shown where ServiceHelper.isMiui is true.
    miMiui.setVisible(ServiceHelper.isMiui());

    miShare.setVisible(true);
    // Rate stays visible unless the user set the hide preference, and is pinned to the app bar
    // while share is moved into the overflow.
    miRate.setVisible(!prefs.getBoolean(PrefKey.HIDE_RATE_ACTION.getKey(), false));

    miRate.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    miShare.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

    return super.onCreateOptionsMenu(menu);
  }

  @Override public final void onDestroy() {
    final var d = dialog;
    if (d != null) {
      d.dismiss();
    }

    super.onDestroy();
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    final var itemId = item.getItemId();

    // Share sends a plain-text ACTION_SEND containing the store page URL built from this package
    // name, after logging a "share" event.
    if (itemId == R.id.action_share) {
      final var packageName = getPackageName();

      final var platform = "AndroPods";
      var shareIntent = new Intent();

      final var text = "https://play.google.com/store/apps/details?id=" + packageName;

      Bundle params = new Bundle();
      params.putString("content_type", "AppLink");
      params.putString("item_id", platform);

      final var ctx = getApplicationContext();
      EventLogger.logEvent(ctx, "share");

      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_TEXT, text);
      shareIntent.setType("text/plain");

      startActivity(shareIntent);
    } else if (itemId == R.id.action_rate) {
      final var packageName = getPackageName();

      ServiceHelper.openPlayStore(this, packageName);
    } else if (itemId == R.id.action_miui) {
      final var video = "https://youtu.be/Jc015Ka7xKk";
      ServiceHelper.openUrl(this, video);
    } else if (itemId == R.id.ignoreBatteryOptimization) {
      // This settings screen is not present on every device, so a failed launch is swallowed and
      // the tap simply does nothing.
      try {
        startActivity(new Intent((Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)));
      } catch (Exception ignored) {
      }
    }

    // Every branch falls through here, so even handled items return the superclass result.
    return super.onOptionsItemSelected(item);
  }

  @Override public final void onResume() {
    super.onResume();

    final var prefs = AppPreferences.getPreferences(this);
    final var isDisclaimerAccepted = prefs.getBoolean(PrefKey.DISCLAIMER_ACCEPTED.getKey(), false);

    // The early return keeps the fragment and service untouched until the preference says the
    // disclaimer was accepted.
    if (!isDisclaimerAccepted) {
      // onResume runs again after dialogs and config changes; only build a new dialog when none is
      // currently showing.
      if (dialog == null || !dialog.isShowing()) {
        final var builder = new AlertBuilder(this);
        AlertParams params = builder.params;
        params.title = params.context.getText(R.string.disclaimer_dialog_title);
        params.message = getString(R.string.disclaimer_dialog_message, getString(R.string.disclaimer_summary));
        // Not cancelable, so back or an outside tap cannot dismiss it without choosing a button.
        params.cancelable = false;
        // Both buttons share one listener class bound to this activity and are told apart only by
        // the byte argument.
        DisclaimerListener positiveButtonListener = new DisclaimerListener(this, (byte) 0);
        params.positiveButtonText = params.context.getText(R.string.disclaimer_accept);
        params.positiveButtonListener = positiveButtonListener;
        DisclaimerListener negativeButtonListener = new DisclaimerListener(this, (byte) 1);
        params.negativeButtonText = params.context.getText(R.string.disclaimer_exit);
        params.negativeButtonListener = negativeButtonListener;
        final var dialog = builder.create();
        dialog.show();
        this.dialog = dialog;
      }
      return;
    }

    updateRootFragment();

    ServiceHelper.updateServiceState(this);
  }

  public final void updateRootFragment() {
    // POST_NOTIFICATIONS is checked only from API 33 (TIRAMISU), where it became a runtime
    // permission; on older releases it is not part of the decision.
    final var setupRequired = !Settings.canDrawOverlays(this)
        || ServiceHelper.isMissingLocationPermissions(this)
        || ServiceHelper.isMissingBluetoothPermissions(this)
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !ServiceHelper.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS));
    var newFragment = setupRequired
        ? (SetupFragment) setupFragmentLazy.getValue()
        : (SettingsFragment) mainFragmentLazy.getValue();
    final var rootTag = "RootFragment";
    // Only replace the root fragment when its type changes
    if (getSupportFragmentManager().findFragmentByTag(rootTag) != null && getSupportFragmentManager().findFragmentByTag(rootTag).getClass()
        .equals(newFragment.getClass())) {
      return;
    }
    FragmentHost fm = getSupportFragmentManager();
    FragmentOperation ft = new FragmentOperation(fm);
    // Fade is used for enter and exit only; pop animations are zero since the root is replaced,
    // not pushed.
    ft.enterAnim = R.anim.fade_in;
    ft.exitAnim = R.anim.fade_out;
    ft.popEnterAnim = 0;
    ft.popExitAnim = 0;
    // Replacing into android.R.id.content puts the fragment directly in the activity's content
    // area, and the tag lets the next call find it.
    ft.replace(android.R.id.content, newFragment, rootTag);
    ft.commit(false);
  }
}

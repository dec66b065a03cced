/*
 * Hosts the notification settings screen. While its fragment exists, any change to
 * NOTIFICATION_BIG or NOTIFICATION_SMALL, from this screen or another, redraws the pod status
 * notification through CompatHelper.notifyPodStatus. The fragment registers itself on the app
 * preferences in onCreateFragment and removes itself in onDestroy.
 */
package pro.vitalii.andropods;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppActionBar;
import unnamed.AppPreferences;
import unnamed.CompatHelper;
import unnamed.DisplayUtils;
import unnamed.FragmentHost;
import unnamed.FragmentOperation;
import unnamed.PrefKey;
import unnamed.PreferenceBase;

public final class NotificationSettingsActivity extends AppCompatActivity  {

    public static final class NotificationPreferencesFragment extends PreferenceBase implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public final void onResume() {
            this.mCalled = true;
        }

        @Override
        public final void onCreatePreferences(String rootKey) {
            setPreferencesFromResource(R.xml.notification_preferences, rootKey);
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            Context context = requireContext();
            if (Intrinsics.areEqual(key, PrefKey.NOTIFICATION_BIG.getKey()) || Intrinsics.areEqual(key, PrefKey.NOTIFICATION_SMALL.getKey())) {
                CompatHelper.notifyPodStatus(context, null);
            }
        }

        @Override
        public final void onCreateFragment(Bundle savedInstanceState) {
            super.onCreateFragment(savedInstanceState);
            SharedPreferences prefs = AppPreferences.getPreferences(requireContext());
            prefs.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public final void onDestroy() {
            // mCalled is the flag the fragment framework checks to confirm that the super callback
            // ran, and setting it here passes that check. requireContext still succeeds here
            // because onDestroy comes before the fragment is detached.
            this.mCalled = true;
            SharedPreferences prefs = AppPreferences.getPreferences(requireContext());
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        FragmentHost fragmentHost = getSupportFragmentManager();
        FragmentOperation transaction = new FragmentOperation(fragmentHost);
        // The fragment is replaced on every onCreate, including recreation after a configuration
        // change. A restored fragment is therefore swapped for a new one, and the old one
        // unregisters in its onDestroy.
        transaction.replace(R.id.settings, new NotificationPreferencesFragment(), null);
        transaction.commit(false);

        AppActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        DisplayUtils.setupWindow(this);
    }


    @Override
    public final boolean onSupportNavigateUp() {
        // Up behaves like Back, and the event is reported as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}

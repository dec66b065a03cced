/*
 * Hosts the battery percentage settings. Its fragment shows the title of the chosen PERCENT_TYPE
 * as that preference's summary. When PERCENT_TYPE or PERCENT_WHEN_PODS_DISCONNECTED changes, it
 * redraws the pod status notification through CompatHelper.notifyPodStatus. The summary is found
 * by locating the stored value in one string array and taking the entry at the same index in a
 * parallel array. It is refreshed on resume and on each PERCENT_TYPE change, and the preference
 * listener lives from onCreateFragment to onDestroy.
 */
package pro.vitalii.andropods;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppActionBar;
import unnamed.AppPreferences;
import unnamed.CompatHelper;
import unnamed.DisplayUtils;
import unnamed.FragmentHost;
import unnamed.FragmentOperation;
import unnamed.PrefKey;
import unnamed.PreferenceBase;

public final class PercentInNotificationSettingsActivity extends AppCompatActivity {

    public static final class PercentPreferencesFragment extends PreferenceBase implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public final void onResume() {
            this.mCalled = true;
            // Sets the summary for the first display, since the change listener covers only later
            // edits.
            updatePercentSummary();
        }

        @Override
        public final void onCreatePreferences(String rootKey) {
            setPreferencesFromResource(R.xml.percent_preferences, rootKey);
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            Context context = this.requireContext();
            if (Intrinsics.areEqual(key, PrefKey.PERCENT_TYPE.getKey())) {
                // The summary is refreshed before the notification; the other key below redraws
                // only the notification.
                updatePercentSummary();
                CompatHelper.notifyPodStatus(context, null);
            } else if (Intrinsics.areEqual(key, PrefKey.PERCENT_WHEN_PODS_DISCONNECTED.getKey())) {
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
            this.mCalled = true;
            SharedPreferences prefs = AppPreferences.getPreferences(requireContext());
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * The value and title arrays must be parallel. For example, a stored value at index 2 of
         * percentTypeValueArray passes entry 2 of percentTypeTitleArray to setSummary. If the value is not
         * found, index stays -1 and the lookup throws ArrayIndexOutOfBoundsException. The default
         * "MOST_DISCNARGED_WITH_CASE" must therefore appear in the value array exactly as spelled.
         */
        public final void updatePercentSummary() {
            Preference preference = this.findPreference(PrefKey.PERCENT_TYPE.getKey());
            // getClass() throws NullPointerException if percent_preferences has no preference
            // under PERCENT_TYPE's key.
            preference.getClass();
            String[] values = getResources().getStringArray(R.array.percentTypeValueArray);
            String[] titles = getResources().getStringArray(R.array.percentTypeTitleArray);
            String storedType = AppPreferences.getPreferences(requireContext()).getString(PrefKey.PERCENT_TYPE.getKey(), "MOST_DISCNARGED_WITH_CASE");
            int index = -1;
            int position = 0;
            // The loop stops at the first match, so a value listed twice always maps to its
            // earlier position.
            for (String value : values) {
                if (storedType.equals(value)) {
                    index = position;
                    break;
                }
                position++;
            }
            preference.setSummary(titles[index]);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        FragmentHost fragmentHost = getSupportFragmentManager();
        FragmentOperation transaction = new FragmentOperation(fragmentHost);
        // Replaced on every onCreate, including recreation, as in NotificationSettingsActivity.
        transaction.replace(R.id.settings, new PercentPreferencesFragment(), null);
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

/*
 * Hosts the popup appearance settings and keeps three preference summaries showing the stored
 * numbers for HEADER_TEXT_SIZE, CARD_CORNER_RADIUS and CARD_MARGIN. updateSummaries runs on resume
 * and whenever one of those three keys changes; changes to any other key are ignored. The fragment
 * listens on the app preferences from onCreateFragment until onDestroy.
 */
package pro.vitalii.andropods;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppActionBar;
import unnamed.AppPreferences;
import unnamed.DisplayUtils;
import unnamed.FragmentHost;
import unnamed.FragmentOperation;
import unnamed.PrefKey;
import unnamed.PreferenceBase;

public final class PopupSettingsActivity extends AppCompatActivity {

    public static final class PopupPreferencesFragment extends PreferenceBase implements SharedPreferences.OnSharedPreferenceChangeListener {
        @Override
        public final void onResume() {
            this.mCalled = true;
            // Fills the summaries for the first display, since the listener reacts only to later
            // changes.
            updateSummaries();
        }

        @Override
        public final void onCreatePreferences(String rootKey) {
            setPreferencesFromResource(R.xml.popup_preferences, rootKey);
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
            // A change to any of the three keys rewrites all three summaries, not only the one
            // that changed.
            if (Intrinsics.areEqual(key, PrefKey.HEADER_TEXT_SIZE.getKey()) ||
                Intrinsics.areEqual(key, PrefKey.CARD_CORNER_RADIUS.getKey()) ||
                Intrinsics.areEqual(key, PrefKey.CARD_MARGIN.getKey())) {
                updateSummaries();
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
            // Unregisters through requireContext, which still works here because onDestroy runs
            // before the fragment is detached.
            this.mCalled = true;
            SharedPreferences prefs = AppPreferences.getPreferences(requireContext());
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * Passes each stored integer to setSummary as text. The defaults 22, 40 and 8 apply only while a
         * key has never been written. getInt throws ClassCastException if a key was saved as
         * another type, such as a string.
         */
        public final void updateSummaries() {
            Preference headerTextSizePreference = this.findPreference(PrefKey.HEADER_TEXT_SIZE.getKey());
            // Each getClass() is a null check that throws NullPointerException if
            // popup_preferences lacks the key, and all three checks run before any summary is set.
            headerTextSizePreference.getClass();
            Preference cardCornerPreference = this.findPreference(PrefKey.CARD_CORNER_RADIUS.getKey());
            cardCornerPreference.getClass();
            Preference cardMarginPreference = this.findPreference(PrefKey.CARD_MARGIN.getKey());
            cardMarginPreference.getClass();
            // For example, a stored HEADER_TEXT_SIZE of 18 shows the summary "18"; the number
            // appears bare, with no unit.
            headerTextSizePreference.setSummary(String.valueOf(AppPreferences.getPreferences(requireContext()).getInt(PrefKey.HEADER_TEXT_SIZE.getKey(), 22)));
            cardCornerPreference.setSummary(String.valueOf(AppPreferences.getPreferences(requireContext()).getInt(PrefKey.CARD_CORNER_RADIUS.getKey(), 40)));
            cardMarginPreference.setSummary(String.valueOf(AppPreferences.getPreferences(requireContext()).getInt(PrefKey.CARD_MARGIN.getKey(), 8)));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        FragmentHost fragmentHost = getSupportFragmentManager();
        FragmentOperation transaction = new FragmentOperation(fragmentHost);
        transaction.replace(R.id.settings, new PopupPreferencesFragment(), null);
        // The fragment is replaced on every onCreate, so after recreation the restored instance is
        // swapped for a new one that registers its own listener.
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

/*
 * Shows the preference screen from R.xml.customization_preferences inside the shared
 * settings_activity layout, with an up arrow that behaves like Back.
 */
package pro.vitalii.andropods;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppActionBar;
import unnamed.DisplayUtils;
import unnamed.FragmentHost;
import unnamed.FragmentOperation;
import unnamed.PreferenceBase;

public final class CustomizationActivity extends AppCompatActivity {

    public static final class CustomizationPreferencesFragment extends PreferenceBase {
        @Override
        public final void onCreatePreferences(String rootKey) {
            setPreferencesFromResource(R.xml.customization_preferences, rootKey);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing one, and replacing it again would throw the restored one away.
        if (savedInstanceState == null) {
            FragmentHost fragmentHost = getSupportFragmentManager();
            FragmentOperation transaction = new FragmentOperation(fragmentHost);
            transaction.replace(R.id.settings, new CustomizationPreferencesFragment(), null);
            transaction.commit(false);
        }
        AppActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        DisplayUtils.setupWindow(this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends the up arrow through the back dispatcher so it does exactly what the Back button
        // would do, then returns true to mark the event handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
